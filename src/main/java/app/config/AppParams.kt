/*
 * Holds app identity parameters, and extra is the only one without a default. toString puts extra
 * and suffix straight after phoneChannel, with no separator between them.
 */
package app.config

data class AppParams(
    val pkg: String = "",
    val versionCode: Int = 100101,
    val versionName: String = "",
    val phoneChannel: String = "",
    val extra: String,
    val suffix: String = "",
) {
    override fun toString(): String =
        "Params(pkg=$pkg, versionCode=$versionCode, versionName=$versionName, phoneChannel=$phoneChannel$extra$suffix)"
}
