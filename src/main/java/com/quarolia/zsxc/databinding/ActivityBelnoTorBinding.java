/*
 * Holds direct references to the views of the activity_belno_tor layout so callers skip their own
 * lookups. Either inflate overload inflates the layout, adds it to a parent when asked, and passes
 * the root to bind. bind finds each required child by id in a fixed order and builds the holder.
 * If a child is absent, bind stops at the first gap and throws, so an instance returned by bind
 * has every field set.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarolia.zsxc.R;

/**
 * The team pay page: team user header, SKU list, pay channels, agreement and pay button.
 */
public final class ActivityBelnoTorBinding implements ViewBinding {
    /**
     * The layout's outer view, returned by getRoot; bind casts the given root to LinearLayout, so
     * the layout must start with one.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView agreementCheck;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final LinearLayout alipayPayLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView joinTeamBtn;

    @NonNull
    public final TextView logoutBtn;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView payButton;

    @NonNull
    public final LinearLayout skuContainer;

    @NonNull
    public final TextView vipExpireText;

    @NonNull
    public final LinearLayout wechatPayLayout;

    /**
     * Only stores the views it is given and checks nothing; bind is the path that ensures each one
     * was found under the root.
     */
    public ActivityBelnoTorBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView agreementCheck,
        @NonNull TextView agreementText,
        @NonNull LinearLayout alipayPayLayout,
        @NonNull ImageView avatarImage,
        @NonNull ImageView backImage,
        @NonNull TextView joinTeamBtn,
        @NonNull TextView logoutBtn,
        @NonNull TextView nicknameText,
        @NonNull TextView payButton,
        @NonNull LinearLayout skuContainer,
        @NonNull TextView vipExpireText,
        @NonNull LinearLayout wechatPayLayout) {
        this.rootView = rootView;
        this.agreementCheck = agreementCheck;
        this.agreementText = agreementText;
        this.alipayPayLayout = alipayPayLayout;
        this.avatarImage = avatarImage;
        this.backImage = backImage;
        this.joinTeamBtn = joinTeamBtn;
        this.logoutBtn = logoutBtn;
        this.nicknameText = nicknameText;
        this.payButton = payButton;
        this.skuContainer = skuContainer;
        this.vipExpireText = vipExpireText;
        this.wechatPayLayout = wechatPayLayout;
    }

    /**
     * Satisfies ViewBinding, so code that handles any binding can reach this page's top view.
     */
    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached.
     */
    @NonNull
    public static ActivityBelnoTorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBelnoTorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built for it; attaching is
        // left to the addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_belno_tor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBelnoTorBinding bind(@NonNull View rootView) {
        // id holds the id being looked up, so after a break it names the view that was missing.
        int id;
        // Each failed lookup breaks out of this block, skipping the return and falling through to
        // the throw; the views are found in a fixed order, so only the first missing one is
        // reported.
        missingId: {
            id = R.id.agreement_check;
            // Looks the id up among the root's children and their descendants; a root that is not
            // a ViewGroup yields null, and a view of another type with this id fails at the
            // assignment.
            ImageView agreementCheck = ViewBindings.findChildViewById(rootView, id);
            if (agreementCheck == null) {
                break missingId;
            }

            id = R.id.agreement_text;
            TextView agreementText = ViewBindings.findChildViewById(rootView, id);
            if (agreementText == null) {
                break missingId;
            }

            id = R.id.alipay_pay_layout;
            LinearLayout alipayPayLayout = ViewBindings.findChildViewById(rootView, id);
            if (alipayPayLayout == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.back_image;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.join_team_btn;
            TextView joinTeamBtn = ViewBindings.findChildViewById(rootView, id);
            if (joinTeamBtn == null) {
                break missingId;
            }

            id = R.id.logout_btn;
            TextView logoutBtn = ViewBindings.findChildViewById(rootView, id);
            if (logoutBtn == null) {
                break missingId;
            }

            id = R.id.nickname_text;
            TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }

            id = R.id.pay_button;
            TextView payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }

            id = R.id.sku_container;
            LinearLayout skuContainer = ViewBindings.findChildViewById(rootView, id);
            if (skuContainer == null) {
                break missingId;
            }

            id = R.id.vip_expire_text;
            TextView vipExpireText = ViewBindings.findChildViewById(rootView, id);
            if (vipExpireText == null) {
                break missingId;
            }

            id = R.id.wechat_pay_layout;
            LinearLayout wechatPayLayout = ViewBindings.findChildViewById(rootView, id);
            if (wechatPayLayout == null) {
                break missingId;
            }
            // The cast takes the bound root to be this layout's LinearLayout; any other root type
            // throws ClassCastException here.
            return new ActivityBelnoTorBinding((LinearLayout) rootView, agreementCheck, agreementText, alipayPayLayout, avatarImage, backImage, joinTeamBtn, logoutBtn, nicknameText, payButton, skuContainer, vipExpireText, wechatPayLayout);
        }
        // getResourceName gives the full name. If back_image is missing and the four earlier
        // lookups pass, the message is "Missing required view with ID: " followed by a name ending
        // in id/back_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
