/*
 * Acts as a click listener that runs the VIP state check. When the check reports false, it shows
 * the top VIP flag and requests a close-subpage ad. When it reports true, it hides the flag.
 */
package app.photo.result

import account.AccountManager
import android.view.View
import androidx.core.view.isVisible
import app.ad.AdManager
import app.ad.AdTrigger
import com.quarolia.zsxc.photo.PhotoResultActivity

/**
 * 广告点击处理器
 */
class ResultAdClickHandler(private val activity: PhotoResultActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        AccountManager.checkVipState(activity, "result") {
            activity.binding.tvTopVipFlag.isVisible = !it
            if (!it) {
                AdManager.showBestAd(activity, "closesubpage_ad", null, {}, AdTrigger.CLOSE_SUB_PAGE)
            }
        }
    }
}
