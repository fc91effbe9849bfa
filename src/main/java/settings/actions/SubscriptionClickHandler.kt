/*
 * Text-row handler that opens the subscription renewal manager; until the fragment's loaded flag
 * is set, it only shows a toast.
 */
package settings.actions

import android.content.Intent
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.common.pay.sub.SubRenewalManagerActivity
import com.quarolia.zsxc.settings.SettingFragment

class SubscriptionClickHandler(private val fragment: SettingFragment) : (Int, TextItem) -> Unit {
    override fun invoke(position: Int, item: TextItem) {
        if (!fragment.loaded) {
            val makeText = Toast.makeText(
                fragment.requireContext(),
                2132017699,
                Toast.LENGTH_SHORT
            )
            makeText.show()
            return
        }
        val activity = fragment.requireActivity()
        // ContextCompat.startActivity with null options launches SubRenewalManagerActivity from
        // the fragment's activity.
        ContextCompat.startActivity(
            activity,
            Intent(activity, SubRenewalManagerActivity::class.java),
            null
        )
    }

}
