package app.subscribe.ui

import app.util.AppHelpers

/**
 * Hands out the subscribe module's stored user state (the preferences UserManager writes).
 */
internal object DefaultStateFactory : () -> Any? {
    override fun invoke(): Any? {
        return AppHelpers.userStore()
    }
}
