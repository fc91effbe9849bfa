package app.team.ui

import android.view.View
import app.location.AppPrefs
import com.quarolia.zsxc.team.TeamSetting
import kotlin.jvm.internal.Ref

/**
 * Flips the shared flag, mirrors it on the switch, then saves it; if AppPrefs is null the flag and
 * switch still change but nothing is saved.
 */
class SyncSwitchClickListener(private val photoSyn: Ref.BooleanRef, private val view: TeamSetting) : View.OnClickListener {
    override fun onClick(view: View?) {
        photoSyn.element = !photoSyn.element
        this.view.binding.switchKeepDeletedCloudData.isChecked = photoSyn.element
        AppPrefs.get(this.view)?.let { it.setBoolean(it.sync_deleting_to_keep, photoSyn.element) }
    }
}
