/*
 * Shows the current user's subscription state and offers the subscription record list and
 * cancellation. The header (name, avatar, VIP badge, expiry) follows PaySdk.userFlow for as long
 * as the lifecycle scope lives, while onResume queries the user again and chooses between the
 * content views and the empty view. Loading the subscription list and cancelling are delegated to
 * SubInfoLoadCoroutine and CancelSubscribeCoroutine, each given this activity and run in
 * lifecycleScope. The cancel button starts disabled.
 */
package com.tools.pay.ui

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tools.pay.AlertDialogBuilder
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.CancelSubscribeCoroutine
import com.tools.pay.SubInfoLoadCoroutine
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SubInfoActivity : AppCompatActivity() {

    /**
     * Read from the "channels" int array extra on first access; when the extra or intent is
     * missing it defaults to a single 1.
     */
    val channels: IntArray by lazy {
        intent?.getIntArrayExtra("channels") ?: intArrayOf(1)
    }


    var cachedState = -1


    /**
     * 初始化视图
     */
    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        window.statusBarColor = Color.WHITE
        // A white status bar needs dark icons, so the light-status-bar flag is OR-ed in while
        // keeping the flags already set.
        var visible = window.decorView.systemUiVisibility
        visible = visible or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = visible
        setContentView(R.layout.pay_sdk_sub_info)
        init()
    }

    fun init() {
        findViewById<View>(R.id.back).setOnClickListener { v -> onBackPressed() }
        findViewById<View>(R.id.sub_list).setOnClickListener { v -> openSubRecord(v) }
        val cancelSub = findViewById<View>(R.id.cancel_sub)
        cancelSub.setOnClickListener { v -> showCancelConfirm(v) }
        // Starts disabled, so the confirm dialog cannot be opened from it at first.
        cancelSub.isEnabled = false
        val name = findViewById<TextView>(R.id.name)
        val date = findViewById<TextView>(R.id.date)
        val avatar = findViewById<ImageView>(R.id.avatar)
        val vipBadge = findViewById<ImageView>(R.id.vip_badge)
        lifecycleScope.launch {
            // Only the latest user value is rendered; a newer emission cancels the previous one
            PaySdk.userFlow.collectLatest { user ->
                if (user != null) {
                    val user1 = user
                    // A non-empty bizId wins; with bizId "" and id "42" the label reads "ID：42".
                    name.text = "ID：${user1.bizId.ifEmpty { user.id }}"
                } else {
                    name.text = "游客"
                }
                // Avatar loading is left to the host bridge and runs on every emission, a null
                // user included.
                PaySdk.payConfig.uiBridge?.loadAvatar?.invoke(avatar)
                if (user != null && user.isVip) {
                    // Visibility is written only when it changes, avoiding redundant updates on
                    // repeated emissions.
                    if (vipBadge.visibility != View.VISIBLE) {
                        vipBadge.visibility = View.VISIBLE
                    }
                    if (user.isForeverVip) {
                        date.text = getString(R.string.pay_sdk_whole_life_vip)
                        date.setTextColor(ColorStateList.valueOf(Color.parseColor("#8D5814")))
                    } else {
                        val endTimeText = getString(R.string.pay_sdk_expire_date)
                        val ps = StringBuilder().append(endTimeText).append("  ")
                            .append(user.expireTime).toString()
                        // The span runs from the end of the label to the end of the text, so the
                        // two spaces and the expiry time are colored; with a 4-character label and
                        // a 10-character time it covers indices 4 to 16.
                        val spannableString = SpannableString(ps)
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.parseColor("#8D5814")),
                            endTimeText.length,
                            ps.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        date.setText(spannableString)
                    }
                } else {
                    if (vipBadge.visibility != View.GONE) {
                        vipBadge.visibility = View.GONE
                    }
                    // Reached for both a null user and a non-VIP user.
                    date.setText(R.string.pay_sdk_not_vip)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            val user = PaySdk.queryUser()
            // A null user counts like a VIP here: both show the content views and load the list,
            // and only a known non-VIP user gets the empty view.
            if (user == null || user.isVip) {
                setVipVisibility(false)
                loadSubList()
            } else {
                setVipVisibility(true)
            }
        }
    }

    /**
     * 设置VIP信息和列表等视图的可见性
     * @param empty VIP信息是否为空，true则显示空视图、隐藏VIP信息和列表等视图，false则相反
     */
    private fun setVipVisibility(empty: Boolean) {
        // Exactly one of the empty view and the content views is visible after each call.
        if (empty) {
            findViewById<View>(R.id.empty).visibility = View.VISIBLE
            findViewById<View>(R.id.content).visibility = View.GONE
            findViewById<View>(R.id.sub_list).visibility = View.GONE
        } else {
            findViewById<View>(R.id.empty).visibility = View.GONE
            findViewById<View>(R.id.content).visibility = View.VISIBLE
            findViewById<View>(R.id.sub_list).visibility = View.VISIBLE
        }
    }

    fun loadSubList() {
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the load is cancelled when the activity is destroyed.
            SubInfoLoadCoroutine(this@SubInfoActivity).run()
        }
    }

    fun openSubRecord(v: View) {
        val intent = Intent(this, SubRecordActivity::class.java)
        if (this !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    fun showCancelConfirm(v: View) {
        val alertDialogBuilder =
            AlertDialogBuilder(this).setMessage(getString(R.string.pay_sdk_cancel_sub_desc))
        alertDialogBuilder.setPositiveButton(
            getString(R.string.ok)
        ) { v -> cancelSubscription(v) }.show()
    }

    fun cancelSubscription(v: View) {
        lifecycleScope.launch {
            // Like loading, cancellation is tied to this activity's lifecycle scope.
            CancelSubscribeCoroutine(this@SubInfoActivity).run()
        }
    }

    companion object


}
