package shotdata

import com.quarolia.zsxc.R

/**
 * Column layouts of the collage. id, value and index all equal the ordinal: the layout screen
 * sends value back and Home indexes values() with it.
 */
enum class ColumnRow(val columns: Int, val label: String, val iconRes: Int) {
    SINGLE(1, "单列", R.drawable.ic_layout_single),
    DOUBLE(2, "双列", R.drawable.ic_layout_double),
    TRIPLE(3, "三列", R.drawable.ic_layout_triple),
    Quadruple(4, "四列", R.drawable.ic_layout_quadruple);

    val id: Int get() = ordinal
    val value: Int get() = ordinal
    val index: Int get() = ordinal
}
