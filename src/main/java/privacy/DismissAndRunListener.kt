/*
 * Click listener that closes the auto-renewal dialog first and only then invokes the continuation
 * action it was given.
 */
package privacy

import android.view.View
import com.common.pay.view.SubAutoRenewalDialog
import app.belnotor.BelnoTorPaySuccessAction

class DismissAndRunListener(
    private val dialog: SubAutoRenewalDialog,
    private val goOnCallback: BelnoTorPaySuccessAction
) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
        goOnCallback()
    }
}
