/*
 * Inverts a shared BooleanRef on each click, shows the new value on the sync switch and saves it
 * in AppPrefs.
 */
package app.team.ui

import android.view.View
import app.location.AppPrefs
import com.quarolia.zsxc.team.TeamSetting
import kotlin.jvm.internal.Ref

class LocalSyncClickListener(private val localSyn: Ref.BooleanRef, private val view: TeamSetting) : View.OnClickListener {
    override fun onClick(view: View?) {
        localSyn.element = !localSyn.element
        // this.view is the TeamSetting screen; the bare view parameter is the clicked View.
        this.view.binding.switchSync.isChecked = localSyn.element
        AppPrefs.getInstance(this.view).let { it.setBoolean(it.localSyncKey, localSyn.element) }
    }
}
