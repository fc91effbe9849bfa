/*
 * Dispatches clicks for two unrelated views chosen by kind: a media picker row, which passes its
 * item to the adapter's click listener, and a team-code dialog button, which starts a join-team
 * request. The vh and adapter arguments are typed Any? and are cast on each click. On the join
 * path, the code is wrapped in a flow from AppInitializer.createFlow, and its emissions go through
 * a StateEmitterCollector to a JoinTeamCallback bound to the activity. Collection runs in the view
 * model's scope, so it stops when that view model is cleared.
 */
package app.picker.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.belnotor.JoinTeamSuspend
import app.belnotor.StateEmitterCollector
import com.quarolia.zsxc.databinding.LayoutTeamEditContentBinding
import com.quarolia.zsxc.picker.MediaPickerActivity.MediaPickerAdapter
import com.quarolia.zsxc.picker.MediaPickerActivity.MediaPickerVH
import com.quarolia.zsxc.team.pay.BelnoTorActivity
import core.AppInitializer
import flow.CollectingFlow
import geo.ReportManager
import helper.FlowCollectHelper

class ClickHandler(private val kind: Int, private val vh: Any?, private val adapter: Any?) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Kind 0 expects a MediaPickerVH and a MediaPickerAdapter. Any other kind expects the team
        // edit binding and a BelnoTorActivity, or the casts throw.
        when (kind) {
            0 -> with(vh as MediaPickerVH) {
                val local = adapter as MediaPickerAdapter
                // adapterPosition is -1 when the holder is not bound, and the list may have shrunk
                // since binding.
                val pos = adapterPosition
                // Out-of-range positions are ignored, so the list is never indexed with a bad
                // position.
                if (pos < 0 || pos >= local.mediaList.size) {
                    return
                }
                val item = local.mediaList[pos]
                local.onItemClick?.invoke(pos, item)
            }
            else -> {
                val editViewBinding = vh as LayoutTeamEditContentBinding
                val activity = adapter as BelnoTorActivity
                // The event is tracked before the code is checked, so a blank code still records a
                // click.
                ReportManager.trackTypedEvent(2, "click", "btn", "ck_join_team_on_dialog")
                val teamCode = editViewBinding.editTeamCode.text.toString()
                // A blank or whitespace-only code starts no request.
                if (!teamCode.isBlank()) {
                    val model = activity.viewModel
                    val callback = BelnoTorActivity.JoinTeamCallback(activity)
                    val joinFlow = AppInitializer.createFlow { JoinTeamSuspend(model, teamCode)() }
                    val collector = StateEmitterCollector(callback)
                    FlowCollectHelper.launchIn(CollectingFlow(collector::emit, joinFlow), model.viewModelScope)
                }
            }
        }
    }
}
