/*
 * Spaces the grid cells and paints the gaps. getItemOffsets gives every cell a share of
 * holder.sizeUnit on its sides, and a top gap from the second row on. onDraw paints
 * holder.backgroundDrawable in a strip sizeUnit high below each visible child. The span count
 * comes from the GridLayoutManager, or from holder.columnCount otherwise.
 */
package app.ui.sub

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.subscribe.ui.ThemeBackgroundHolder

/** Gaps of holder.sizeUnit between grid cells, filled with holder.backgroundDrawable. */
class GridItemDecoration(private val holder: ThemeBackgroundHolder) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: holder.columnCount
        val position = parent.getChildAdapterPosition(view)
        // A view being removed or not yet bound reports NO_POSITION (-1) and gets no offsets.
        if (position < 0) return
        val column = position % spanCount
        val gap = holder.sizeUnit
        // Each cell gives up an equal share of the gaps of its row.
        outRect.left = column * gap / spanCount
        // With 3 spans and a gap of 30: column 0 gets 0/20, column 1 gets 10/10, and column 2 gets
        // 20/0. Inner gaps are 30 and the outer edges are 0.
        outRect.right = gap - (column + 1) * gap / spanCount
        // This row test counts one span per item.
        if (position >= spanCount) outRect.top = gap
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            holder.backgroundDrawable.setBounds(child.left, child.bottom, child.right, child.bottom + holder.sizeUnit)
            holder.backgroundDrawable.draw(c)
        }
    }
}
