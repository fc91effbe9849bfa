package glfilter

/**
 * The live colour filters, in the order of R.array.list_filter. shader is the fragment shader's
 * raw resource name (NONE draws the plain camera picture).
 */
enum class FilterType(val shader: String?) {
    NONE(null),
    ANTIQUE("antique"),
    BLACKCAT("blackcat"),
    CALM("calm"),
    FREUD("freud"),
    HEALTHY("healthy"),
    INKWELL("inkwell"),
    LATTE("latte"),
    ROMANCE("romance"),
    SKINWHITEN("skinwhiten"),
    SUNRISE("sunrise"),
    SUNSET("sunset"),
    SWEETS("sweets"),
    TENDER("tender"),
    WARM("warm"),
    WHITECAT("whitecat")
}
