package ui.listeners

import android.view.View
import app.team.ui.TeamCommonDialog
import android.app.Activity
import com.google.android.material.search.SearchView
import com.quarolia.zsxc.watermark.ui.EditImportLastUsedAdapter
import com.tools.pay.SubInfoClickHandler
import com.tools.pay.ui.SubInfoActivity

/**
 * One listener class serves several screens. Index picks the action, and model must have the
 * matching type or the cast throws at click time. Indexes without a branch fall to the last one.
 */
class ClickDispatcher(private val index: Int, private val model: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> (model as Activity).finish()
            1 -> (model as SearchView).hide()
            5 -> (model as TeamCommonDialog).dismiss()
            6 -> {
                val adapter = model as EditImportLastUsedAdapter
                adapter.onImportLastUsed.invoke(adapter.lastUsedItem)
            }
            else -> SubInfoClickHandler.handleClick(model as SubInfoActivity, v!!)
        }
    }
}
