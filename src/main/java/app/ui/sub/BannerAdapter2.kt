/*
 * A RecyclerView adapter that shows one full-size, centred TextView per BannerInfo, filled with
 * that item's title. The views are built in code with no layout file. The list is never changed
 * here, so the count stays items.size.
 */
package app.ui.sub

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.bean.BannerInfo

/** Pages of the multi-product banner: one page per BannerInfo, showing its title. */
class BannerAdapter2(val items: List<BannerInfo>) : RecyclerView.Adapter<BannerAdapter2.Holder>() {
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(TextView(parent.context).apply {
            // MATCH_PARENT both ways, so each title fills its whole page.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.title.text = items[position].title
    }

    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)
}
