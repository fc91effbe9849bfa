package app.subscribe.ui

import app.util.q_2

/**
 * Hands out the subscribe module's stored user state (the preferences UserManager writes).
 */
internal object DefaultStateFactory : () -> Any? {
    override fun invoke(): Any? {
        return q_2.f()
    }
}
