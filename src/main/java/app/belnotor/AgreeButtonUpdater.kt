/*
 * Sets the activity's auto-renewal checkbox from a request result; other result kinds are ignored.
 */
package app.belnotor

import com.quarolia.zsxc.team.pay.BelnoTorActivity
import com.tools.pay.entity.PkgConfig
import account.AccountManager
import result.RequestResult

class AgreeButtonUpdater(val activity: BelnoTorActivity) {

    suspend operator fun invoke(event: RequestResult<*>) {
        when (event) {
            is RequestResult.Success<*> -> {
                // A success with null data throws here.
                activity.setAutoRenewalChecked((event.data!! as PkgConfig).agreeButton)
            }

            is RequestResult.Error -> {
                // If there is no pay config or auto-renewal config, the box is set unchecked.
                activity.setAutoRenewalChecked(
                    AccountManager.appPayConfig?.autoRenewalConfig?.autoRenewalChecked == true
                )
            }

            else -> {}
        }
    }
}
