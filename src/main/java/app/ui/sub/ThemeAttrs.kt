package app.ui.sub

/** Theme attribute whose drawable fills the gaps between grid cells. */
object ThemeAttrs {
    @JvmField
    val BACKGROUND_ATTRS = intArrayOf(android.R.attr.listDivider)
}
