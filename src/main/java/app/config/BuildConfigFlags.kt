package app.config

/** Build-time switches of the release build. */
object BuildConfigFlags {
    const val DEBUG_LOG = false
    const val allowScreenCapture = false
}
