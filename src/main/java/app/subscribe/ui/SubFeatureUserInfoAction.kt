/*
 * Fills the subscription feature page's header from a UserInfo: avatar, display name, VIP label
 * and the renewal-management label. The name depends on login state and the labels on VIP state,
 * both read from UserManager at call time rather than from the UserInfo. A null UserInfo resets
 * the texts to visitor and not-VIP and hides labelThree, leaving the avatar and imageRight as they
 * were.
 */
package app.subscribe.ui

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.product.SubFeatureFragment
import com.bumptech.glide.Glide

class SubFeatureUserInfoAction(private val fragment: SubFeatureFragment) : (UserInfo?) -> Unit {

    override fun invoke(info: UserInfo?) {
        if (info != null) {
            // Glide shows the default avatar both while loading and on failure. The load is
            // skipped when the fragment is detached.
            fragment.getContext()
                ?.let { Glide.with(it).load(info.avatar).placeholder(R.drawable.ic_default_avatar).error(R.drawable.ic_default_avatar)
                    .into(fragment.viewBinding.avatarImage) }
            if (UserManager.isLogin()) {
                // A null or blank nickname shows the no-nickname text instead.
                if (info.nickName.isNullOrBlank().not()) {
                    fragment.viewBinding.footerText.text = info.nickName
                } else {
                    fragment.viewBinding.footerText.text = fragment.getString(R.string.string_no_nickname_str)
                }
            } else {
                if (info.name.isNullOrBlank().not()) {
                    // Guest names are shown as "<visitor>_<first 5 chars>"
                    val shortName =
                        if (info.name!!.length > 5) {
                            info.name!!.substring(0, 5)
                        } else {
                            // Names of five characters or fewer are used whole, so "abc" shows the
                            // visitor text, an underscore and "abc".
                            info.name
                    }
                    fragment.viewBinding.footerText.text =
                        fragment.getString(R.string.string_visitor) + "_" + shortName
                } else {
                    fragment.viewBinding.footerText.text = fragment.getString(R.string.string_visitor)
                }
            }
            if (UserManager.isVip()) {
                // -1 marks a VIP with no expiry, and a positive timestamp is shown as a yyyy-MM-dd
                // date. Zero or any other negative value leaves labelOne's text unchanged.
                if (info.vipExpireTimeTimestamp == -1L) {
                    fragment.viewBinding.labelOne.text = fragment.getString(R.string.string_vip_forever)
                } else if (info.vipExpireTimeTimestamp > 0) {
                    fragment.viewBinding.labelOne.text = fragment.getString(
                        R.string.string_vip_expired,
                        DateFormatter.format(
                            "yyyy-MM-dd",
                            info.vipExpireTimeTimestamp
                        )
                    )
                }
                fragment.viewBinding.imageRight.setVisibility(View.VISIBLE)
            } else {
                fragment.viewBinding.imageRight.setVisibility(View.GONE)
                fragment.viewBinding.labelOne.text = fragment.getString(R.string.string_not_yet_vip)
            }
            // labelThree shows only for a VIP whose membership is not forever. Its click listener
            // is set either way and opens the renewal manager through ClickDispatcher type 0.
            fragment.viewBinding.labelThree.setVisibility(if (UserManager.isVip() && !UserManager.isForeverVip()) View.VISIBLE else View.GONE)
            fragment.viewBinding.labelThree.setOnClickListener(ClickDispatcher(0, fragment))
        } else {
            fragment.viewBinding.footerText.text = fragment.getString(R.string.string_visitor)
            fragment.viewBinding.labelOne.text = fragment.getString(R.string.string_not_yet_vip)
            fragment.viewBinding.labelThree.setVisibility(View.GONE)
        }
    }
}
