package shotdata

/** The continuous-shooting settings: how many pictures, in which columns, under which header. */
data class ShotConfig(val pictureCount: Int, val columnRow: ColumnRow, val headType: HeadType)
