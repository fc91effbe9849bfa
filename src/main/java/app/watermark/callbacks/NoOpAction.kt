/*
 * A shared no-argument function that does nothing, for callers that require a callback.
 */
package app.watermark.callbacks

/**
 * 空操作
 * 用于占位或不执行任何操作
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
