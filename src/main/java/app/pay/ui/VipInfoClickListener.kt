/*
 * Click handler on the VIP info screen that opens subscription renewal management only for a VIP
 * user with an active subscription, and otherwise shows a short toast saying why.
 */
package app.pay.ui

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.common.pay.R
import com.common.pay.sub.SubRenewalManagerActivity
import com.common.pay.ui.PayVipUserInfoActivity
import com.tools.pay.entity.User
import kotlin.jvm.internal.Ref

class VipInfoClickListener(
    private val user: User,
    private val isOnSubscribe: Ref.BooleanRef,
    private val payActivity: PayVipUserInfoActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Non-VIP users are turned away first, so a non-VIP user whose subscription flag is set
        // still sees the not-VIP message.
        if (!user.isVip) {
            val string = payActivity.getString(R.string.pay_str_not_vip)
            Toast.makeText(
                payActivity,
                string,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // The ref is read at click time, so a value filled in after this listener was created,
        // such as by an asynchronous subscription check, still counts.
        if (!isOnSubscribe.element) {
            val string2 = payActivity.getString(R.string.str_pay_no_sub_manager)
            Toast.makeText(
                payActivity,
                string2,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        val context = v.context
        val intent = Intent(context, SubRenewalManagerActivity::class.java)
        ContextCompat.startActivity(context, intent, null)
    }
}
