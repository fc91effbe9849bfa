/*
 * Handles two home-screen clicks chosen by clickId. Id 0 hides a hint view and opens the system
 * location settings; any other id shares the invite dialog's hint text.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import com.quarolia.camera.home.HomeActivity
import geo.ReportManager
import invite.InviteDialog

class HomeClickListener(private val clickId: Int, private val outer: KeyEvent.Callback, private val inner: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickId) {
            0 -> {
                val hint = outer as View
                val context: Context = inner as HomeActivity
                hint.visibility = View.GONE
                // 打开系统定位设置
                try {
                    context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                val context = outer as Context
                val dialog = inner as InviteDialog
                ReportManager.trackTypedEvent(2, "click", "btn", "ck_share_team_code_on_dialog")
                // A plain ACTION_SEND intent is started without a chooser, and the hint text goes
                // into EXTRA_TEXT as plain text.
                context.startActivity(Intent(Intent.ACTION_SEND).apply {
                    putExtra(Intent.EXTRA_TEXT, dialog.binding.hintText.text)
                    type = "text/plain"
                })
            }
        }
    }
}
