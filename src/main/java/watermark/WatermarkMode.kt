package watermark

/**
 * SIMPLE limits the watermark text views to one ellipsized line each.
 */
enum class WatermarkMode {
    COMPLETE, // 完整模式
    SIMPLE    // 简单模式
}
