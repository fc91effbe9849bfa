package app.subscribe.ui

/**
 * Returns a new ProductCountDownSp on every call; no instance is shared.
 */
object ObjectFactoryLambda : () -> ProductCountDownSp {
    override fun invoke(): ProductCountDownSp = ProductCountDownSp()
}
