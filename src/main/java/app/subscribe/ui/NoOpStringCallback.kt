/*
 * Shared string callback that accepts any value and does nothing with it.
 */
package app.subscribe.ui

object NoOpStringCallback : (String) -> Unit {
    override fun invoke(p: String) = Unit
}
