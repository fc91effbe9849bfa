package app.divider.visibility

import grid.Divider
import grid.Grid

/**
 * A rule that determines if a divider should be drawn.
 */
interface DividerVisibilityRule {

    /**
     * Whether the provided {@code divider} should be visible or not.
     * @param divider the divider to evaluate
     * @param grid the {@link Grid} that the divider is on
     * @return {@code true} if the divider should be visible, {@code false} otherwise
     */
    fun isVisible(divider: Divider, grid: Grid): Boolean

}
