/*
 * Fills the activity's product list from a SKU request result. Either the returned SKUs or the
 * default SKUs go through BelnoTorActivity.updateSkuList and then showSkuList. Results that are
 * neither success nor error are ignored.
 */
package app.belnotor

import android.widget.Toast
import com.quarolia.zsxc.R
import com.quarolia.zsxc.team.pay.BelnoTorActivity
import com.tools.pay.entity.Sku
import account.AccountManager
import result.RequestResult
import com.google.gson.JsonParseException

class SkuListUpdater(val activity: BelnoTorActivity) {

    /**
     * A null or empty list and an unreadable (Gson) answer both fall back to
     * AccountManager.defaultSkus(); any other error only shows a toast.
     */
    suspend operator fun invoke(event: RequestResult<*>) {
        when (event) {
            is RequestResult.Success<*> -> {
                // The cast is nullable, so a success with null data takes the default branch
                // instead of throwing.
                val collection = event.data as Collection<*>?
                if (collection == null || collection.isEmpty()) {
                    activity.showSkuList(BelnoTorActivity.updateSkuList(activity, AccountManager.defaultSkus()))
                } else {
                    // The unchecked cast assumes the non-empty collection is a List of Sku.
                    activity.showSkuList(BelnoTorActivity.updateSkuList(activity, event.data as List<Sku>))
                }
            }

            is RequestResult.Error -> {
                if (event.error is JsonParseException) {
                    activity.showSkuList(BelnoTorActivity.updateSkuList(activity, AccountManager.defaultSkus()))
                } else {
                    // On other errors the product list is left as it was.
                    Toast.makeText(activity, R.string.app_global_err_toast, Toast.LENGTH_SHORT)
                        .show()
                }
            }

            else -> {}
        }
    }
}
