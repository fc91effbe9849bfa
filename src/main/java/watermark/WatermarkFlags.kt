/*
 * Holds one mutable on/off flag, which stays false until set.
 */
package watermark

class WatermarkFlags {
    var enabled: Boolean = false
}
