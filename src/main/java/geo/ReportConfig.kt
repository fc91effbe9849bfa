package geo

/**
 * Keys handed to the channels at init. A null Umeng key or channel lets the Umeng SDK fall back
 * to its manifest meta-data.
 */
class ReportConfig(
    val umAppKey: String?,
    val debug: Boolean,
    val umChannel: String?,
    val umProcess: String? = null,
)
