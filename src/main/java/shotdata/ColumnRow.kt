package shotdata

/**
 * Column layouts of the collage. id, value and index all equal the ordinal: the layout screen
 * sends value back and Home indexes values() with it.
 */
enum class ColumnRow(val columns: Int, val label: String, val iconRes: Int = 0) {
    SINGLE(1, "单列"),
    DOUBLE(2, "双列"),
    TRIPLE(3, "三列"),
    Quadruple(4, "四列");

    val id: Int get() = ordinal
    val value: Int get() = ordinal
    val index: Int get() = ordinal
}
