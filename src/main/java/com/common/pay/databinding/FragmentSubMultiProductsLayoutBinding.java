/*
 * Gives typed access to the nine required views of a fragment page layout: two ViewPager2 pagers,
 * two BannerIndicator dot rows, two images, a linear area, a RecyclerView list and a protocol
 * text. The caller inflates the layout itself and passes the root to bind. bind looks the views up
 * in a fixed order and either returns a binding holding all of them or throws, naming the first
 * absent ID, so no field of a returned binding is null.
 */
package com.common.pay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.pay.R;
import com.lib.banner.indictor.BannerIndicator;

public final class FragmentSubMultiProductsLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ViewPager2, the pager type BannerIndicatorMediator wraps into a BannerIndicator.Pager.
     */
    @NonNull
    public final ViewPager2 subPageBannerView;

    /**
     * BannerIndicator draws one dot per item of whichever Pager is assigned to it, and refreshDots
     * does nothing until one is set.
     */
    @NonNull
    public final BannerIndicator subPageDotsIndicator;

    @NonNull
    public final BannerIndicator subPageGoodIndicator;

    @NonNull
    public final ImageView subPageIvTopBg;

    @NonNull
    public final ImageView subPageIvVipCompare;

    @NonNull
    public final LinearLayout subPageRenewalInfoArea;

    @NonNull
    public final RecyclerView subPageRvVipFeature;

    @NonNull
    public final ViewPager2 subPageVp2Good;

    @NonNull
    public final AppCompatTextView tvProtocol;

    public FragmentSubMultiProductsLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewPager2 subPageBannerView,
            @NonNull BannerIndicator subPageDotsIndicator,
            @NonNull BannerIndicator subPageGoodIndicator,
            @NonNull ImageView subPageIvTopBg,
            @NonNull ImageView subPageIvVipCompare,
            @NonNull LinearLayout subPageRenewalInfoArea,
            @NonNull RecyclerView subPageRvVipFeature,
            @NonNull ViewPager2 subPageVp2Good,
            @NonNull AppCompatTextView tvProtocol) {
        this.rootView = rootView;
        this.subPageBannerView = subPageBannerView;
        this.subPageDotsIndicator = subPageDotsIndicator;
        this.subPageGoodIndicator = subPageGoodIndicator;
        this.subPageIvTopBg = subPageIvTopBg;
        this.subPageIvVipCompare = subPageIvVipCompare;
        this.subPageRenewalInfoArea = subPageRenewalInfoArea;
        this.subPageRvVipFeature = subPageRvVipFeature;
        this.subPageVp2Good = subPageVp2Good;
        this.tvProtocol = tvProtocol;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubMultiProductsLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. After break missingId it still names the view that was not
        // found.
        int id;
        missingId: {
            // Lookups run in field order, so when several views are absent only the first is
            // reported. For example, if both subPageIvTopBg and tvProtocol are missing, the
            // message names subPageIvTopBg.
            id = R.id.subPageBannerView;
            ViewPager2 subPageBannerView = ViewBindings.findChildViewById(rootView, id);
            if (subPageBannerView == null) {
                break missingId;
            }

            id = R.id.subPageDotsIndicator;
            BannerIndicator subPageDotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (subPageDotsIndicator == null) {
                break missingId;
            }

            id = R.id.subPageGoodIndicator;
            BannerIndicator subPageGoodIndicator = ViewBindings.findChildViewById(rootView, id);
            if (subPageGoodIndicator == null) {
                break missingId;
            }

            id = R.id.subPageIvTopBg;
            ImageView subPageIvTopBg = ViewBindings.findChildViewById(rootView, id);
            if (subPageIvTopBg == null) {
                break missingId;
            }

            id = R.id.subPageIvVipCompare;
            ImageView subPageIvVipCompare = ViewBindings.findChildViewById(rootView, id);
            if (subPageIvVipCompare == null) {
                break missingId;
            }

            id = R.id.subPageRenewalInfoArea;
            LinearLayout subPageRenewalInfoArea = ViewBindings.findChildViewById(rootView, id);
            if (subPageRenewalInfoArea == null) {
                break missingId;
            }

            id = R.id.subPageRvVipFeature;
            RecyclerView subPageRvVipFeature = ViewBindings.findChildViewById(rootView, id);
            if (subPageRvVipFeature == null) {
                break missingId;
            }

            id = R.id.subPageVp2Good;
            ViewPager2 subPageVp2Good = ViewBindings.findChildViewById(rootView, id);
            if (subPageVp2Good == null) {
                break missingId;
            }

            // Unlike the IDs above, which match their field names, this resource ID is
            // tv_protocol, so searching the layout XML for tvProtocol finds nothing.
            id = R.id.tv_protocol;
            AppCompatTextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
            if (tvProtocol == null) {
                break missingId;
            }

            // Every lookup has passed by this point, so each argument is non-null. The cast throws
            // ClassCastException if the top view is not a ConstraintLayout.
            return new FragmentSubMultiProductsLayoutBinding((ConstraintLayout) rootView, subPageBannerView, subPageDotsIndicator, subPageGoodIndicator, subPageIvTopBg, subPageIvVipCompare, subPageRenewalInfoArea, subPageRvVipFeature, subPageVp2Good, tvProtocol);
        }
        // getResourceName yields the full package:type/entry name, and the failure surfaces as a
        // NullPointerException instead of a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
