package phonelogin.ui

/** Error log of the phone login; writes at error level. */
object ErrorLogger {
    @JvmStatic
    fun log(vararg args: Any?) = app.subscribe.ui.Logger2.error(*args)
}
