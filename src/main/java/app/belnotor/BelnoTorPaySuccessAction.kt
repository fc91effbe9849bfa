package app.belnotor

import com.quarolia.zsxc.team.pay.BelnoTorActivity

class BelnoTorPaySuccessAction(val activity: BelnoTorActivity) : () -> Unit {

    /**
     * Auto-renewal is set checked before startPay is called.
     */
    override fun invoke() {
        activity.setAutoRenewalChecked(true)
        activity.startPay()
    }
}
