/*
 * Returns the SIM operator string from the application's TelephonyManager, or "0" when that read
 * throws. The service lookup and cast sit outside the try, so their errors escape.
 */
package phonelogin.ui

import android.content.Context
import android.telephony.TelephonyManager
import com.callaren.phonelogin.PhoneLoginHelper

object SimOperatorProvider : (() -> String) {
    override fun invoke(): String {
        // initializes the shared helper on first use
        NetworkStateChecker.lazyChecker.value
        val telephonyManager =
            PhoneLoginHelper.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return try {
            telephonyManager.simOperator
        } catch (_: Exception) {
            "0"
        }
    }
}
