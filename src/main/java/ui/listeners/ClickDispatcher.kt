/*
 * Routes clicks for several unrelated screens through one listener: index selects the action, and
 * model is cast to the type that action expects. A model of the wrong type throws
 * ClassCastException only when the click happens, not at construction.
 */
package ui.listeners

import android.view.View
import app.team.ui.TeamCommonDialog
import android.app.Activity
import com.google.android.material.search.SearchView
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.quarolia.camera.home.HomeActivity
import com.quarolia.zsxc.home.ui.TakePhotoOptionView
import com.quarolia.zsxc.watermark.ui.EditImportLastUsedAdapter
import com.tools.pay.SubInfoClickHandler
import com.tools.pay.ui.SubInfoActivity
import app.ad.AdManager

class ClickDispatcher(private val index: Int, private val model: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each branch depends on the caller pairing the index with the matching model type.
        when (index) {
            0 -> (model as Activity).finish()
            1 -> (model as SearchView).hide()
            2 -> PlVerifyInputFrag.onViewClick(model as PlVerifyInputFrag, v)
            3 -> {
                val activity = model as HomeActivity
                // Shows an ad with the "home" placement, using the home activity as its host.
                AdManager.showBestAd(activity, "home")
            }
            // Does nothing if optionListener is null.
            4 -> (model as TakePhotoOptionView).optionListener?.onWatermarkSelect()
            5 -> (model as TeamCommonDialog).dismiss()
            6 -> {
                val adapter = model as EditImportLastUsedAdapter
                // Passes the adapter's own lastUsedItem to its onImportLastUsed callback.
                adapter.onImportLastUsed.invoke(adapter.lastUsedItem)
            }
            else -> SubInfoClickHandler.handleClick(model as SubInfoActivity, v)
        }
    }
}
