/*
 * Single-method interface mapping a divider in a grid to a drawable, or null.
 */
package app.divider

import android.graphics.drawable.Drawable
import grid.Divider
import grid.Grid

fun interface DividerDrawableProvider {

	/**
	 * 获取divider图标
	 */
	fun getDividerDrawable(divider: Divider, grid: Grid): Drawable?
}
