package app.divider.visibility

import grid.Divider
import grid.Grid

/**
 * A {@link DividerVisibilityRule} that controls the dividers at the edges of the grid.
 */
class EdgeDividerRule(private val showAtEdge: Boolean) : DividerVisibilityRule {

    override fun isVisible(divider: Divider, grid: Grid): Boolean = with(divider) {
        val isVertical = divider.grid.orientation.isVertical()
        when {
            // the leading edge along the grid's orientation is never drawn
            (if (isVertical) onVerticalTopEdge() else onHorizontalLeftEdge()) -> false
            (if (isVertical) onVerticalBottomEdge() else onHorizontalRightEdge()) -> showAtEdge
            isVertical -> !onHorizontalLeftEdge() && !onHorizontalRightEdge()
            else -> !onVerticalTopEdge() && !onVerticalBottomEdge()
        }
    }

}
