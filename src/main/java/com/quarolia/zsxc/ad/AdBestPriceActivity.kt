/*
 * Hosts an empty full-screen container and, in initView, passes the event name and scene read from
 * its intent to AdManager.showBestAd. LauncherActivity starts it with event "homepage_ad" and
 * scene HOME_LAUNCH.
 */
package com.quarolia.zsxc.ad

import app.ad.AdManager
import app.ad.AdTrigger
import ads.BestAdDismissCallback
import ads.BestAdListener
import android.view.View
import android.widget.FrameLayout
import com.product.base.BaseFullScreenActivity

/**
 * 最优展示广告占位页。
 *
 * 只放置一个全屏的空容器，作为 [AdManager.showBestAd] 所需的 Activity 上下文，
 * 并把 [BestAdListener] 与 [BestAdDismissCallback] 交给它。
 */
class AdBestPriceActivity : BaseFullScreenActivity() {

    /**
     * A missing event extra becomes an empty string.
     */
    private val eventName by lazy { intent.getStringExtra("event") ?: "" }
    /**
     * A missing scene falls back to OTHER; a name that matches no AdTrigger constant makes valueOf
     * throw.
     */
    private val adScene by lazy {
        AdTrigger.valueOf(intent.getStringExtra("adScene")?: AdTrigger.OTHER.name)
    }

    private val placeholderView: View by lazy {
        FrameLayout(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun createContentView(): View = placeholderView

    override fun initView() {
        AdManager.showBestAd(this, eventName, BestAdListener(this), BestAdDismissCallback(this), adScene)
    }
}
