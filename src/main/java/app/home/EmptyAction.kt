/*
 * Does nothing when invoked; a zero-argument callback with no effect.
 */
package app.home

class EmptyAction : () -> Unit {
    override fun invoke() {}
}
