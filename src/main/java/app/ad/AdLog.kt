package app.ad

/**
 * Names of the page types that AdScene.priority targets (7 = any page), for the ad debug log.
 */
object AdLog {
    fun pageName(type: Int): String = when (type) {
        1 -> "Home"
        3 -> "MarkList"
        4 -> "WatermarkSave"
        5 -> "Settings"
        6 -> "LayoutConfig"
        7 -> "Any"
        else -> "Page$type"
    }
}
