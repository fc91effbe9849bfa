package app.divider.color

import androidx.annotation.ColorInt
import androidx.annotation.VisibleForTesting
import grid.Divider
import grid.Grid

/**
 * A {@link DividerColorProvider} that returns a fixed given color for all dividers.
 */
class FixedDividerColor(@VisibleForTesting @param:ColorInt val color: Int?) :
        DividerColorProvider {

    @ColorInt
    override fun getDividerColor(divider: Divider, grid: Grid): Int? {
        return color
    }

}
