/*
 * Contract for supplying a divider's leading and trailing spacing in pixels.
 */
package app.grid

import androidx.annotation.Px
import grid.Divider
import grid.Grid

interface DividerSpacingProvider {

    @Px
    fun getLeading(divider: Divider, grid: Grid): Int

    @Px
    fun getTrailing(divider: Divider, grid: Grid): Int

}
