/*
 * Builds a RecyclerView item decoration that leaves a fixed gap after the items of a linear list
 * and, when a drawable provider is set, paints a drawable in that gap. DividerBuilder gathers the
 * settings and turns the size from dp into pixels; build hands them to DividerDecoration. The
 * decoration asks EdgeDividerRule whether the gap after an item shows, and FixedDividerSpacing how
 * far the drawing is inset at each end. Offsets and drawing both name the divider after adapter
 * position p as Divider(grid, p + 1).
 */
package app.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.divider.visibility.EdgeDividerRule
import app.grid.FixedDividerSpacing
import grid.Divider
import grid.Grid

object DividerBuilderFactory {
    fun create(context: Context) = DividerBuilder(context)
}

/** Dividers between the items of a linear RecyclerView; without a drawable they are blank space. */
class DividerBuilder(val context: Context) {
    var drawableProvider: DividerDrawableProvider? = null
    var startMargin = 0
    var endMargin = 0
    /** Also leaves the divider's space in front of the first item. */
    var addSpaceAround = false
    /** Also draws the divider after the last item. */
    var showLast = false
    /**
     * The default thickness is 1dp in pixels; size() replaces it.
     */
    private var sizePx = dp(1)

    fun size(dp: Int) {
        sizePx = dp(dp)
    }

    /**
     * Converts by the screen density and drops the fraction, so 1dp at density 2.625 gives 2px.
     */
    private fun dp(value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()

    fun build() = DividerDecoration(drawableProvider, EdgeDividerRule(showLast), FixedDividerSpacing(startMargin, endMargin), sizePx, addSpaceAround)
}

class DividerDecoration(
    private val drawableProvider: DividerDrawableProvider?,
    private val rule: EdgeDividerRule,
    private val spacing: FixedDividerSpacing,
    private val size: Int,
    private val spaceBefore: Boolean
) : RecyclerView.ItemDecoration() {

    fun addTo(recyclerView: RecyclerView) = recyclerView.addItemDecoration(this)

    private fun grid(parent: RecyclerView, state: RecyclerView.State): Grid {
        // Only a horizontal LinearLayoutManager counts as horizontal; any other layout manager, or
        // none, is treated as vertical.
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        return Grid(if (horizontal) Grid.Orientation.HORIZONTAL else Grid.Orientation.VERTICAL, state.itemCount)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position gets no space.
        if (position == RecyclerView.NO_POSITION) return
        val grid = grid(parent, state)
        // The gap sits after the item. For example, with size 3px and spaceBefore set, item 0 of a
        // vertical list gets top 3 and bottom 3 when the rule shows its divider.
        val after = if (rule.isVisible(Divider(grid, position + 1), grid)) size else 0
        val before = if (position == 0 && spaceBefore) size else 0
        if (grid.orientation.isVertical()) outRect.set(0, before, 0, after) else outRect.set(before, 0, after, 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val provider = drawableProvider ?: return
        val grid = grid(parent, state)
        // Only attached children are visited, so dividers are drawn just for the items on screen.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val divider = Divider(grid, position + 1)
            if (!rule.isVisible(divider, grid)) continue
            // The provider may give no drawable for a divider, which leaves that gap empty.
            val drawable = provider.getDividerDrawable(divider, grid) ?: continue
            val leading = spacing.getLeading(divider, grid)
            val trailing = spacing.getTrailing(divider, grid)
            if (grid.orientation.isVertical()) {
                // Fills the gap below the child, pulled in from the left and right by the leading
                // and trailing insets.
                drawable.setBounds(child.left + leading, child.bottom, child.right - trailing, child.bottom + size)
            } else {
                drawable.setBounds(child.right, child.top + leading, child.right + size, child.bottom - trailing)
            }
            drawable.draw(canvas)
        }
    }
}
