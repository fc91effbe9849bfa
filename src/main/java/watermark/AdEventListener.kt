package watermark

/** EventBus event posted once the brand image of a watermark has loaded. */
class AdEventListener {
    var loaded: Boolean = false
}
