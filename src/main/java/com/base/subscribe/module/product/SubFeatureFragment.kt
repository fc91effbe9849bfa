/*
 * Shows a subscription feature screen with the user's account details. onCreateView inflates the
 * layout, checks every required child and keeps the needed ones in a CardGridBinding.
 * onViewCreated reports a show event from the main process, attaches a window-insets listener and
 * click listeners built with this fragment. onResume requests user info again each time the screen
 * resumes. newInstance creates the fragment with its source stored in the arguments.
 */
package com.base.subscribe.module.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

import app.ui.sub.CardGridBinding

import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.google.android.material.imageview.ShapeableImageView

import report.AppConfig
import report.DeviceUtils

import app.subscribe.ui.Logger2
import app.subscribe.ui.SubFeatureUserInfoAction

import app.ui.SwitchClickListener2
import app.ui.ActionClickListener2
import app.ui.NoticeClickListener
import app.ui.InsetHeightListener

import kotlin.jvm.JvmStatic

class SubFeatureFragment : Fragment() {

    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onViewCreated reads it;
     * any earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: CardGridBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            val source = arguments?.getString(ARG_SOURCE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated against the container without attaching, so layout params come from the parent;
        // the root must be a LinearLayout for the cast below.
        val view = inflater.inflate(R.layout.fragment_sub_feature, container, false)
        // Every required child is looked up in order; the first missing one is reported by id.
        var id = R.id.back
        // Reaching the throw after this block means a lookup failed, and id then names the view
        // that was missing.
        run bind@{
            val back = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind
            id = R.id.iv_vip_badge
            val ivVipBadge = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind
            id = R.id.toolbar
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@bind
            id = R.id.tv_multiple_dec
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@bind
            id = R.id.tv_multiple_five
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@bind
            id = R.id.tv_multiple_four
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@bind
            id = R.id.tv_multiple_one
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@bind
            id = R.id.tv_multiple_six
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@bind
            id = R.id.tv_multiple_three
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@bind
            id = R.id.tv_multiple_two
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@bind
            id = R.id.tv_multiple_web
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@bind
            id = R.id.tv_vip_expired
            val tvVipExpired = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tv_vip_instructions
            val tvVipInstructions = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tv_vip_introduce_title
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@bind
            id = R.id.tv_vip_manager
            val tvVipManager = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.user_avatar
            val userAvatar = ViewBindings.findChildViewById<ShapeableImageView>(view, id) ?: return@bind
            id = R.id.user_info_area
            val userInfoArea = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = R.id.user_name
            val userName = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.view_status
            val viewStatus = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            // Lookups whose result is not kept here only confirm that the view exists.
            viewBinding = CardGridBinding(
                view as LinearLayout,
                back,
                ivVipBadge,
                tvVipExpired,
                tvVipInstructions,
                tvVipManager,
                userAvatar,
                userInfoArea,
                userName,
                viewStatus
            )
            return viewBinding.rootLayout
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so returning to this screen fetches user info
        // again.
        UserManager.fetchUserInfo(SubFeatureUserInfoAction(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Logger2.info("XhReport", "event = pay_show")
        val process = DeviceUtils.isMainProcess(AppConfig.context, AppConfig.processName())
        if (process) {
            AppConfig.reportEvent("pay_show", null, false)
        }

        // The listener is given the same divider view it is attached to.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.divider, InsetHeightListener(viewBinding.divider))

        viewBinding.imageLeft.setOnClickListener(SwitchClickListener2(this, 0))
        viewBinding.contentLayout.setOnClickListener(ActionClickListener2(this, 0))
        viewBinding.labelTwo.setOnClickListener(NoticeClickListener(0, this))
    }

    @Keep
    companion object {
        private const val ARG_SOURCE = "source"

        @JvmStatic
        fun newInstance(source: String = "") =
            SubFeatureFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SOURCE, source)
                }
            }
    }
}
