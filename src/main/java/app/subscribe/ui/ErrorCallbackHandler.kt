/*
 * Ignores the Throwable and runs the optional callback; a null callback makes the error a no-op.
 */
package app.subscribe.ui

class ErrorCallbackHandler(private val callback: Function0<*>?) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        this.callback?.invoke()
    }
}
