/*
 * Routes a click by kind to one of seven navigation actions on a target typed only as
 * KeyEvent.Callback, which activities, dialogs and views all implement. Each branch casts to its
 * concrete type. Kinds 0 to 5 are matched explicitly, and any other value goes to the subscription
 * record screen's back handler.
 */
package app.ui.listeners

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import com.product.base.ui.AppToolBar
import com.quarolia.camera.home.HomeActivity
import com.quarolia.zsxc.home.ui.TakePhotoOptionView
import com.quarolia.zsxc.settings.SettingsActivity
import com.quarolia.zsxc.team.TeamIntroActivity
import com.tools.pay.ui.SubRecordActivity
import app.ad.AdScene
import app.ad.StateHolder

class NavigationClickListener(val target: KeyEvent.Callback, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val g1 = target as LoginAlertDialog
                // confirmCallback runs before dismissal; a null callback just closes the dialog.
                val b1 = g1.confirmCallback
                b1?.invoke()
                g1.dismiss()
            }
            1 -> {
                val dialog = target as Dialog
                dialog.dismiss()
            }
            2 -> {
                val bar = target as AppToolBar
                val b1 = bar.backClickListener
                // A custom back listener replaces the default. Without one, the toolbar finishes
                // its host only if its context is an Activity, and otherwise does nothing.
                if (b1 != null) {
                    b1.invoke(view!!)
                    return
                }
                val a1 = bar.getContext()
                if (a1 is Activity) {
                    a1.finish()
                }
            }
            3 -> {
                val context = target as HomeActivity
                // The ad state is set before settings is launched.
                StateHolder.setState(AdScene.CLICK_SETTINGS_AD)
                context.startActivity(Intent(context, SettingsActivity::class.java))
            }
            4 -> {
                val view1 = target as TakePhotoOptionView
                val a1 = view1.optionListener
                a1?.onCaptureImage()
            }
            5 -> {
                val activity = target as TeamIntroActivity
                activity.finish()
            }
            else -> (target as SubRecordActivity).onBackClick(view!!)
        }
    }
}
