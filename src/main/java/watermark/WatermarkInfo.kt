package watermark

/**
 * What one watermark shows: its template type and its properties, in the order its view reads them.
 */
data class WatermarkInfo(val type: Int, val properties: List<Property>)
