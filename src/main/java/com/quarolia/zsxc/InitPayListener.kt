/*
 * InitListener that decides whether tracking is enabled on the initializer when anti-fraud
 * initialization is reached, then runs the one-time follow-up in proceed. A stored paid-user check
 * goes straight to proceed and leaves trackingEnabled untouched. Otherwise, if the SdkStore
 * counter is missing or its count is not 1, the user is reported as default_paid_user, the check
 * is saved and tracking is enabled. A count of exactly 1 disables tracking.
 */
package com.quarolia.zsxc

import app.ad.AdManager
import com.base.subscribe.InitListener
import geo.ReportManager
import report.CountHolder
import report.SdkStore

class InitPayListener(val initializer: AppSdkInitializer) : InitListener {
    var initialized = false
    var defaultPaidGranted = false
    fun proceed() {
        // Guards against repeat calls, so logPaidUserState and initPatch run at most once per
        // instance.
        if (initialized) return
        else initialized = true
        AdManager.logPaidUserState()
        initializer.initPatch()
    }

    override fun initAntiFraud() {
        with(initializer) {
            val prefs = getAppPrefs()
            val checked = prefs.getBoolean(prefs.KEY_IS_PAID_USER_CHECKED, false)
            if (checked) {
                proceed()
                return
            }
            if (!defaultPaidGranted) {
                val second = SdkStore.getCounter()
                if (second?.count != 1) {
                    ReportManager.trackEvent("default_paid_user")
                    defaultPaidGranted = true
                    val prefs = getAppPrefs()
                    prefs.setBoolean(prefs.KEY_IS_PAID_USER_CHECKED, true)
                    initializer.trackingEnabled = true
                    proceed()
                    return
                }
            }
            initializer.trackingEnabled = false
            proceed()
        }
    }

    override fun initOaId() {
    }

    override fun onPromotionPlanLoaded(promotionPlan: CountHolder) {
    }
}
