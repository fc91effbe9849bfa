package app.subscribe.ui

/**
 * Returns a new SkuCallback on every call; no instance is shared.
 */
object ObjectFactoryLambda : () -> SkuCallback {
    override fun invoke(): SkuCallback = SkuCallback()
}
