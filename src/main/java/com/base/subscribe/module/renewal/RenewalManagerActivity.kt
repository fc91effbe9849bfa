/*
 * Shows the subscription renewal management screen. onCreate checks that every required child view
 * exists and wraps the ones it keeps in a HomePageBinding, then fills the header from the stored
 * user info and VIP state. A two-page ViewPager2 holds an AutoRenewalFrag and an OpenRecordFrag.
 * The companion's launch is the entry point; it stores the dialog theme in a shared field before
 * starting the activity.
 */
package com.base.subscribe.module.renewal

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.subscribe.ui.DateFormatter
import ui.listeners.ClickDispatcher
import ui.listeners.RenewalRadioListener
import app.ui.sub.HomePageBinding
import app.ui.sub.RenewalPagerAdapter
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.module.renewal.frag.AutoRenewalFrag
import com.base.subscribe.module.renewal.frag.OpenRecordFrag
import com.base.subscribe.widget.StatusBar
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.imageview.ShapeableImageView
import app.util.AppHelpers

open class RenewalManagerActivity : AppCompatActivity() {
    lateinit var mBinding: HomePageBinding

    @Keep //避免编译时被混淆规则清理掉
    companion object {

        /**
         * Process-wide value shared by all instances; it holds the theme from the last launch call
         * and starts as CancelRenewalDialog.
         */
        var cancelRenewalDialogTheme = R.style.CancelRenewalDialog

        @JvmStatic
        fun launch(context: Context, theme: Int = R.style.CancelRenewalDialog) {
            // Written before the activity starts, so the value is already set when the new screen
            // is created. Calling launch without a theme resets it to the default instead of
            // keeping an earlier custom one.
            cancelRenewalDialogTheme = theme
            ContextCompat.startActivity(context, Intent(context, RenewalManagerActivity::class.java), null)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; it becomes the content view only after all lookups succeed.
        val view = layoutInflater.inflate(R.layout.activity_renewal_manager, null, false)
        //逐个查找布局中必需的 view，缺失时抛出异常
        var viewId = R.id.appbar_layout
        // viewId is updated before each lookup, so when run returns null it still holds the ID
        // that failed. For example, a missing ivPlaceHolder leaves viewId at R.id.ivPlaceHolder,
        // and the exception names that resource. Views tested with == null must exist but are not
        // kept in the binding.
        mBinding = run<HomePageBinding?> {
            if (ViewBindings.findChildViewById<AppBarLayout>(view, viewId) == null) return@run null
            viewId = R.id.back
            val back = ViewBindings.findChildViewById<AppCompatImageView>(view, viewId) ?: return@run null
            viewId = R.id.iv_person_img
            val ivPersonImg = ViewBindings.findChildViewById<ShapeableImageView>(view, viewId) ?: return@run null
            viewId = R.id.ivPlaceHolder
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, viewId) == null) return@run null
            viewId = R.id.ivRenewalTopLeft
            val ivRenewalTopLeft = ViewBindings.findChildViewById<AppCompatImageView>(view, viewId) ?: return@run null
            viewId = R.id.ivRenewalTopRight
            val ivRenewalTopRight = ViewBindings.findChildViewById<AppCompatImageView>(view, viewId) ?: return@run null
            viewId = R.id.iv_sub_vip_bg
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, viewId) == null) return@run null
            viewId = R.id.ivSubVipTag
            val ivSubVipTag = ViewBindings.findChildViewById<AppCompatImageView>(view, viewId) ?: return@run null
            viewId = R.id.rbAutoRenewal
            if (ViewBindings.findChildViewById<RadioButton>(view, viewId) == null) return@run null
            viewId = R.id.rbOpenRecord
            if (ViewBindings.findChildViewById<RadioButton>(view, viewId) == null) return@run null
            viewId = R.id.rgRenewalPage
            val rgRenewalPage = ViewBindings.findChildViewById<RadioGroup>(view, viewId) ?: return@run null
            viewId = R.id.status_view
            if (ViewBindings.findChildViewById<StatusBar>(view, viewId) == null) return@run null
            viewId = R.id.tv_person_name
            val tvPersonName = ViewBindings.findChildViewById<AppCompatTextView>(view, viewId) ?: return@run null
            viewId = R.id.tv_renewal_manager_title
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, viewId) == null) return@run null
            viewId = R.id.tv_vip_state
            val tvVipState = ViewBindings.findChildViewById<AppCompatTextView>(view, viewId) ?: return@run null
            viewId = R.id.viewPager
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, viewId) ?: return@run null
            // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
            // ClassCastException here, not the missing-view exception.
            HomePageBinding(
                view as ConstraintLayout, back, ivPersonImg, ivRenewalTopLeft, ivRenewalTopRight,
                ivSubVipTag, rgRenewalPage, tvPersonName, tvVipState, viewPager
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
        AppHelpers.setStatusBarDarkIcons(window, false)
        setContentView(mBinding.rootLayout)
        //禁止左右滑动切换页面，只能通过 radioButton
        mBinding.pager.isUserInputEnabled = false

        //事件注册
        mBinding.avatarImage.setOnClickListener(ClickDispatcher(0, this))
        mBinding.indicatorGroup.setOnCheckedChangeListener(RenewalRadioListener(this))

        //加载 viewPager 的内容
        mBinding.pager.adapter = RenewalPagerAdapter(this, mutableListOf<Fragment>().apply {
            // List order is AutoRenewalFrag first and OpenRecordFrag second; fresh instances are
            // made on every onCreate.
            add(AutoRenewalFrag())
            add(OpenRecordFrag())
        })

        //顶部布局
        // When there is no user info, the title and avatar keep whatever the layout defines.
        AppHelpers.userStore().getUserInfo()?.run {
            val userName = nickName
            // A null, empty or whitespace-only nickName such as "  " falls back to the visitor
            // string; any other value is shown unchanged.
            mBinding.titleText.text = if (userName.isNullOrBlank()) {
                getString(R.string.string_visitor)
            } else userName
            // The request is tied to this activity. The default user icon shows while loading and
            // also when avatar is null or fails to load.
            Glide.with(this@RenewalManagerActivity).load(avatar)
                .placeholder(R.drawable.icon_default_user)
                .error(R.drawable.icon_default_user)
                .into(mBinding.coverImage)
        }

        //如果是 Vip 用户，显示 Vip 标识和到期信息
        if (UserManager.isVip()) {
            mBinding.iconRight.visibility = View.VISIBLE
            //vip终身： -1  /  有到期时间：大于0
            val vipFinishTimestamp =
                (AppHelpers.userStore().preferences as SharedPreferences).getLong("key_vip_finish_at", 0L)
            // A missing key reads as 0L. With -1 the lifetime text is shown. With a positive value
            // it is formatted as yyyy-MM-dd into the finish-time string. With 0 or any other
            // negative value, such as -5, neither branch runs and the subtitle keeps the layout's
            // text.
            if (vipFinishTimestamp == -1L) {
                mBinding.subtitleText.text = getString(R.string.str_vip_forever)
            } else if (vipFinishTimestamp > 0) {
                mBinding.subtitleText.text = getString(
                    R.string.str_vip_finish_time_info,
                    DateFormatter.format("yyyy-MM-dd", vipFinishTimestamp)
                )
            }

        } else {
            // Non-VIP users get the tag removed from layout and the no-VIP subtitle; the stored
            // finish time is not read.
            mBinding.iconRight.visibility = View.GONE
            mBinding.subtitleText.text = getString(R.string.str_no_vip)
        }
    }

}
