package app.grid

import androidx.annotation.Px
import androidx.annotation.VisibleForTesting
import grid.Divider
import grid.Grid

/**
 *
 * A class that specifies the leading and trailing spacing of a divider.
 *
 */
class FixedDividerSpacing(
        @Px @param:VisibleForTesting val leadingPx: Int,
        @Px @param:VisibleForTesting val trailingPx: Int
) : DividerSpacingProvider {

    /**
     * Divider and grid are ignored, so every divider gets the same constructor values.
     */
    @Px
    override fun getTrailing(divider: Divider, grid: Grid): Int  = trailingPx

    @Px
    override fun getLeading(divider: Divider, grid: Grid): Int  = leadingPx
}
