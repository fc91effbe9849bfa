package grid

/** A list laid out along [orientation] with [itemCount] items. */
class Grid(val orientation: Orientation, val itemCount: Int) {
    enum class Orientation {
        VERTICAL, HORIZONTAL;

        fun isVertical() = this == VERTICAL
    }
}

/**
 * The divider in front of item [index] of [grid]; index 0 lies on the leading edge and
 * index itemCount on the trailing one.
 */
class Divider(val grid: Grid, val index: Int) {
    private val vertical get() = grid.orientation.isVertical()

    fun onVerticalTopEdge() = vertical && index == 0

    fun onVerticalBottomEdge() = vertical && index == grid.itemCount

    fun onHorizontalLeftEdge() = !vertical && index == 0

    fun onHorizontalRightEdge() = !vertical && index == grid.itemCount
}
