/*
 * Runs after an order succeeds. It ignores the Sku and asks UserManager to refresh the user,
 * passing the position, activity, product and SubBaseMultiFragment to FetchUserCallback.
 */
package app.subscribe.ui

import android.app.Activity
import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.helper.FetchUserCallback
import com.base.subscribe.base.SubBaseMultiFragment
import com.tools.pay.entity.Sku

internal class PayResultFetchCallback(
    private val position: Int,
    private val activity: Activity,
    private val entity: ProductEntity,
    private val helper: SubBaseMultiFragment
) : Function1<Sku, Unit> {
    override fun invoke(sku: Sku) {  // 订单成功，刷新用户
        UserManager.fetchUserInfo(
            FetchUserCallback(position, activity, entity, helper)
        )
    }
}
