/*
 * Logging options: whether the default log is used, on by default, and its tag.
 */
package app.config

data class LogParams(
    val useDefaultLog: Boolean = true,
    val tag: String = "OkHttpClientHelper",
)
