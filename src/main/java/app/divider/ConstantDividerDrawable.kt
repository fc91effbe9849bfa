/*
 * Returns the same drawable for every divider, whatever divider and grid are passed.
 */
package app.divider

import android.graphics.drawable.Drawable
import grid.Divider
import grid.Grid

class ConstantDividerDrawable(private val drawable: Drawable) : DividerDrawableProvider {

    override fun getDividerDrawable(divider: Divider, grid: Grid): Drawable {
        return drawable
    }
}
