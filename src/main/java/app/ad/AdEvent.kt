package app.ad

/** State of the splash ad pool, and the shown mark of a best-ad sequence. */
enum class AdEvent {
    IDLE,
    LOADING,
    SKIPPED,
    SHOWEN,
}
