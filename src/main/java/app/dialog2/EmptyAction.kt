/*
 * Shared no-op callback for places that need a () -> Unit but have nothing to do.
 */
package app.dialog2

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
