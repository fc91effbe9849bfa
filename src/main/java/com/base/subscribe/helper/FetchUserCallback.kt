/*
 * Receives the user fetched after a payment. Nothing happens if the activity is finishing;
 * otherwise only a VIP user counts as success, and a null or non-VIP user is reported as failure
 * with code -1.
 */
package com.base.subscribe.helper

import android.app.Activity
import com.base.subscribe.base.SubBaseMultiFragment
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo

// 支付成功后刷新到的用户：已是会员才算开通成功，否则按失败处理
class FetchUserCallback(
    private val position: Int,
    private val activity: Activity,
    private val entity: ProductEntity,
    private val helper: SubBaseMultiFragment
) : (UserInfo?) -> Unit {
    override fun invoke(userInfo: UserInfo?) {
        if (activity.isFinishing) return
        if (userInfo?.isVip == true) helper.onPaySuccess(entity) else helper.onPayFailed(-1, "paid, but the user is not VIP")
    }
}
