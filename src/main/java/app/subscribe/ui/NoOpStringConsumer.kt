/*
 * Accepts a string callback argument and does nothing with it.
 */
package app.subscribe.ui

object NoOpStringConsumer : (String) -> Unit {

    override fun invoke(p: String) {
    }
}
