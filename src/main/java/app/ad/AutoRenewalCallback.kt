package app.ad

/** Code ids of the splash ad slots, loaded and shown in this order. */
object AutoRenewalCallback {
    val codeIds = listOf("YOUR_SPLASH_CODE_ID_1", "YOUR_SPLASH_CODE_ID_2")
}
