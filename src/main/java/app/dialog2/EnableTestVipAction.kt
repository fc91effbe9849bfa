/*
 * Suspending action that adds VIP days through PaySdk, refetches the account with fetchUser, then
 * shows a short toast, so it must run on a thread that can show a Toast.
 */
package app.dialog2

import android.widget.Toast
import account.AccountManager
import com.quarolia.zsxc.AboutActivity
import com.tools.pay.PaySdk

class EnableTestVipAction(private val activity: AboutActivity) {

    suspend operator fun invoke() {
        PaySdk.addVipDay("13579", "02468")
        AccountManager.fetchUser()
        Toast.makeText(activity, "已开启测试用户模式", Toast.LENGTH_SHORT).show()
    }
}
