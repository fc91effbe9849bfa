package permission

/**
 * Function0 that does nothing, a shared instance for no-op callbacks.
 */
object NoopUnitLambdaD : Function0<Unit> {
    override fun invoke() {
    }
}
