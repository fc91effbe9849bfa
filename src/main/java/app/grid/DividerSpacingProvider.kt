package app.grid

import androidx.annotation.Px
import gridmodel.Divider
import gridmodel.Grid

/**
 * Supplies pixel spacing before and after a divider in a grid.
 */
interface DividerSpacingProvider {

    @Px
    fun getLeading(divider: Divider, grid: Grid): Int

    @Px
    fun getTrailing(divider: Divider, grid: Grid): Int

}
