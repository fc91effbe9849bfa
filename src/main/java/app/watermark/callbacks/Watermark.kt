package app.watermark.callbacks

/**
 * 水印项数据类
 * 用于表示水印项的基本信息
 */
data class Watermark(
    val image: Int,
    val name: Int,
    val type: Int,
)
