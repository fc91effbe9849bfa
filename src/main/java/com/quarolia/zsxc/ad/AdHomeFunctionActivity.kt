/*
 * Base class for pages that show a pending ad event held in StateHolder.stateLiveData. Each page
 * observes the LiveData through AdEventHandler and also re-checks the current value on every
 * resume, so an event posted while the page was in the background is handled when the page
 * returns. An event is handled only when its priority equals the subclass's getPageType or is 7.
 * Handling clears the LiveData value, so the event is consumed once.
 */
package com.quarolia.zsxc.ad

import ads.AdEventHandler
import app.ad.AdLog
import app.ad.AdManager
import app.ad.AdScene
import app.ad.StateHolder
import com.quarolia.zsxc.logd
import android.os.Bundle
import androidx.lifecycle.Observer
import com.product.base.BaseTranslateStatusBarActivity

abstract class AdHomeFunctionActivity : BaseTranslateStatusBarActivity() {

    /**
     * Constant true, so runOtherAdCheck always proceeds past its guard.
     */
    private val checkEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StateHolder.stateLiveData.observe(this, Observer(AdEventHandler(this)))
    }

    override fun onResume() {
        super.onResume()
        logPage()
        runOtherAdCheck()
    }

    private fun logPage() {
        logd("AdOtherDebugLog", "AdShowPage:" + AdLog.pageName(getPageType()) + "，current state if [onResume]")
    }

    fun runOtherAdCheck() {
        if (!checkEnabled) {
            return
        }
        logd("AdOtherDebugLog", "AdShowPage:" + AdLog.pageName(getPageType()) + "，Running check-function")
        val curEvent = StateHolder.stateLiveData.value
        if (curEvent == null) {
            return
        }
        logd("AdOtherDebugLog", "AdShowPage:" + AdLog.pageName(getPageType()) + "，curOtherAdEventLiveData is valid")
        val currentPage: Int = getPageType()
        val targetPage = curEvent.priority
        // priority serves as the target page id, and 7 matches every page.
        if (targetPage == currentPage || targetPage == 7) {
            handleAdEvent(curEvent)
        } else {
            logd(
                "AdOtherDebugLog",
                "AdShowPage:" + AdLog.pageName(getPageType()) + "，but curEvent target page is " + AdLog.pageName(targetPage)
            )
        }
    }

    protected open fun handleAdEvent(event: AdScene) {
        logd("AdOtherDebugLog", "AdShowPage:" + AdLog.pageName(getPageType()) + "，processing AD event")
        // A closing page neither shows the ad nor clears the event, which leaves it for another
        // page.
        if (isDestroyed || isFinishing) {
            return
        }
        logd("AdOtherDebugLog", "AdShowPage:" + AdLog.pageName(getPageType()) + "，invoke display AD logic")
        AdManager.showBestAd(this, event.key)
        logd("AdOtherDebugLog", "AdShowPage:" + AdLog.pageName(getPageType()) + ", AD event processed, Flag set to null")
        // Setting null consumes the event; LiveData's setValue must be called on the main thread.
        StateHolder.stateLiveData.value = null
    }

    protected abstract fun getPageType(): Int

}
