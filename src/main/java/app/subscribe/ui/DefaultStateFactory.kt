package app.subscribe.ui

import app.prefs.DefaultSubState

/**
 * Builds a new DefaultSubState on every call; nothing is cached.
 */
internal object DefaultStateFactory : () -> Any? {
    override fun invoke(): Any? {
        return DefaultSubState()
    }
}
