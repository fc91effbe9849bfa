/*
 * Gives typed access to the views of the activity_pay_vip_user_info layout: the root
 * ConstraintLayout and ten children, among them the goods ViewPager2 and its BannerIndicator, the
 * feature RecyclerView, and text and image views. inflate inflates the layout with no parent and
 * hands the root to bind. bind looks up each child by id and builds the holder only when every one
 * is found. A missing child makes bind throw with the resource name of the first id not found.
 */
package com.common.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.pay.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.lib.banner.indictor.BannerIndicator;

/**
 * Every field is final and set once in the constructor, so a binding never changes which views it
 * holds.
 */
public final class ActivityPayVipUserInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView vipInfoExpireDate;

    @NonNull
    public final BannerIndicator vipInfoGoodIndicator;

    @NonNull
    public final ImageView vipInfoIvBack;

    @NonNull
    public final ShapeableImageView vipInfoIvHeader;

    @NonNull
    public final ImageView vipInfoIvLogo;

    @NonNull
    public final ImageView vipInfoIvTopBg;

    @NonNull
    public final TextView vipInfoName;

    @NonNull
    public final RecyclerView vipInfoRvVipFeature;

    @NonNull
    public final TextView vipInfoTvRenewalManager;

    @NonNull
    public final ViewPager2 vipInfoVp2Good;

    public ActivityPayVipUserInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView vipInfoExpireDate,
            @NonNull BannerIndicator vipInfoGoodIndicator,
            @NonNull ImageView vipInfoIvBack,
            @NonNull ShapeableImageView vipInfoIvHeader,
            @NonNull ImageView vipInfoIvLogo,
            @NonNull ImageView vipInfoIvTopBg,
            @NonNull TextView vipInfoName,
            @NonNull RecyclerView vipInfoRvVipFeature,
            @NonNull TextView vipInfoTvRenewalManager,
            @NonNull ViewPager2 vipInfoVp2Good) {
        this.rootView = rootView;
        this.vipInfoExpireDate = vipInfoExpireDate;
        this.vipInfoGoodIndicator = vipInfoGoodIndicator;
        this.vipInfoIvBack = vipInfoIvBack;
        this.vipInfoIvHeader = vipInfoIvHeader;
        this.vipInfoIvLogo = vipInfoIvLogo;
        this.vipInfoIvTopBg = vipInfoIvTopBg;
        this.vipInfoName = vipInfoName;
        this.vipInfoRvVipFeature = vipInfoRvVipFeature;
        this.vipInfoTvRenewalManager = vipInfoTvRenewalManager;
        this.vipInfoVp2Good = vipInfoVp2Good;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayVipUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent and no attach returns the layout's own root, outside any
        // hierarchy, and the root's layout params from the XML are not applied.
        View root = inflater.inflate(R.layout.activity_pay_vip_user_info, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityPayVipUserInfoBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was not found.
        int id;
        // A labeled block: any failed lookup breaks out to the error below, and only a full run
        // reaches the return inside it.
        missingId: {
            id = R.id.vipInfoExpireDate;
            // findChildViewById searches the root's descendants for the id; a view of another type
            // under that id fails the typed assignment with ClassCastException.
            TextView vipInfoExpireDate = ViewBindings.findChildViewById(rootView, id);
            if (vipInfoExpireDate == null) {
                break missingId;
            }

            id = R.id.vipInfoGoodIndicator;
            BannerIndicator vipInfoGoodIndicator = ViewBindings.findChildViewById(rootView, id);
            if (vipInfoGoodIndicator == null) {
                break missingId;
            }

            id = R.id.vipInfoIvBack;
            ImageView vipInfoIvBack = ViewBindings.findChildViewById(rootView, id);
            if (vipInfoIvBack == null) {
                break missingId;
            }

            id = R.id.vipInfoIvHeader;
            ShapeableImageView vipInfoIvHeader = ViewBindings.findChildViewById(rootView, id);
            if (vipInfoIvHeader == null) {
                break missingId;
            }

            id = R.id.vipInfoIvLogo;
            ImageView vipInfoIvLogo = ViewBindings.findChildViewById(rootView, id);
            if (vipInfoIvLogo == null) {
                break missingId;
            }

            id = R.id.vipInfoIvTopBg;
            ImageView vipInfoIvTopBg = ViewBindings.findChildViewById(rootView, id);
            if (vipInfoIvTopBg == null) {
                break missingId;
            }

            id = R.id.vipInfoName;
            TextView vipInfoName = ViewBindings.findChildViewById(rootView, id);
            if (vipInfoName == null) {
                break missingId;
            }

            id = R.id.vipInfoRvVipFeature;
            RecyclerView vipInfoRvVipFeature = ViewBindings.findChildViewById(rootView, id);
            if (vipInfoRvVipFeature == null) {
                break missingId;
            }

            id = R.id.vipInfoTvRenewalManager;
            TextView vipInfoTvRenewalManager = ViewBindings.findChildViewById(rootView, id);
            if (vipInfoTvRenewalManager == null) {
                break missingId;
            }

            id = R.id.vipInfoVp2Good;
            ViewPager2 vipInfoVp2Good = ViewBindings.findChildViewById(rootView, id);
            if (vipInfoVp2Good == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned a view; the root is cast to
            // ConstraintLayout, so any other root type throws ClassCastException.
            return new ActivityPayVipUserInfoBinding((ConstraintLayout) rootView, vipInfoExpireDate, vipInfoGoodIndicator, vipInfoIvBack, vipInfoIvHeader, vipInfoIvLogo, vipInfoIvTopBg, vipInfoName, vipInfoRvVipFeature, vipInfoTvRenewalManager, vipInfoVp2Good);
        }
        // getResourceName gives the package:type/entry form for the message, so a missing
        // vipInfoName yields a name ending in id/vipInfoName.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at once when the layout lacks a required view, naming the first one missing in the
        // lookup order above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
