package app.team.ui

import android.view.View
import app.location.AppPrefs
import com.quarolia.zsxc.team.TeamSetting
import kotlin.jvm.internal.Ref

/**
 * Flips the shared flag, mirrors it on the switch, then saves it.
 */
class SyncSwitchClickListener(private val photoSyn: Ref.BooleanRef, private val view: TeamSetting) : View.OnClickListener {
    override fun onClick(view: View?) {
        photoSyn.element = !photoSyn.element
        this.view.binding.switchKeepDeletedCloudData.isChecked = photoSyn.element
        AppPrefs.getInstance(this.view).let { it.setBoolean(it.syncSwitchKey, photoSyn.element) }
    }
}
