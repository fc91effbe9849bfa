/*
 * Login result callback: a VIP user is sent to PayVipUserInfoActivity, and anyone else gets an ad
 * through AdManager.showBestAd.
 */
package settings.actions

import app.ad.AdManager
import app.ad.AdTrigger
import android.app.Activity
import android.content.Intent
import android.view.View
import com.common.pay.ui.PayVipUserInfoActivity
import com.quarolia.zsxc.settings.SettingFragment

class VipResultHandler(
    private val view: View,
    private val fragment: SettingFragment
) : (Boolean) -> Unit {
    override fun invoke(vip: Boolean) {
        if (vip) {
            val ctx = view.context
            val intent = Intent(
                ctx,
                PayVipUserInfoActivity::class.java
            )
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so
            // the flag is added only in that case.
            if (ctx !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
        } else {
            // The ad uses the closesubpage_ad placement and the CLOSE_SUB_PAGE trigger, with
            // NoOpAction.INSTANCE as its action argument.
            AdManager.showBestAd(
                fragment.requireActivity(),
                "closesubpage_ad",
                null,
                NoOpAction.INSTANCE,
                AdTrigger.CLOSE_SUB_PAGE
            )
        }
    }

}
