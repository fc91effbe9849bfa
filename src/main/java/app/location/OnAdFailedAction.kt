/*
 * Zero-argument failure handler that reports false to the wrapped callback, if any.
 */
package app.location

class OnAdFailedAction(action: ((Boolean) -> Unit)?) : Function0<Unit> {
    private val action = action

    override fun invoke() {
        action?.invoke(false)
    }
}
