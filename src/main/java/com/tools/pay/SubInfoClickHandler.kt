/*
 * The list and cancel views open their actions on the activity, and a click on any other view id
 * acts as back.
 */
package com.tools.pay

import android.view.View
import com.tools.pay.ui.SubInfoActivity

// 订阅信息页的点击分发
object SubInfoClickHandler {
    fun handleClick(activity: SubInfoActivity, v: View) {
        when (v.id) {
            R.id.sub_list -> activity.openSubRecord(v)
            R.id.cancel_sub -> activity.showCancelConfirm(v)
            else -> activity.onBackPressed()
        }
    }
}
