package app.ui.sub

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.subscribe.ui.ThemedDrawableHolder

/** Gaps of holder.cornerRadius between the items of a list; mode 0 lays them out side by side. */
class ItemGapDecoration(private val holder: ThemedDrawableHolder) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) <= 0) return
        if (holder.mode == 0) outRect.left = holder.cornerRadius else outRect.top = holder.cornerRadius
    }

    companion object {
        /** Theme attribute whose drawable fills the gaps. */
        @JvmField
        val placeholderAttrs = intArrayOf(android.R.attr.listDivider)
    }
}
