package app.divider.color

import androidx.annotation.ColorInt
import grid.Divider
import grid.Grid

interface DividerColorProvider {
    /**
     * Returns the drawing color for the provided {@code divider}.
     * @param divider the divider to be drawn
     * @param grid the {@link Grid} the divider belongs to
     * @return the color used to paint on the canvas
     */
    @ColorInt
    fun getDividerColor(divider: Divider, grid: Grid): Int?
}
