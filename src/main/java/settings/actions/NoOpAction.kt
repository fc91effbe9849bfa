/*
 * Zero-argument action that does nothing; INSTANCE is one shared instance.
 */
package settings.actions

class NoOpAction : () -> Unit {
    override fun invoke() {
        Unit
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpAction()
    }
}
