package app.watermark.edit

/**
 * DeviceOrientationListener pairs these with 0, 90 and 270 degrees respectively.
 */
enum class ScreenOrientation {
    PORTRAIT,           // 竖屏
    LANDSCAPE_RIGHT,    // 右侧横屏
    LANDSCAPE_LEFT      // 左侧横屏
}
