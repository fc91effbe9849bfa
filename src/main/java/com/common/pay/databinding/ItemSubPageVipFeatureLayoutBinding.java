/*
 * Pairs an image and a text view with their ConstraintLayout root for one feature row. The caller
 * builds it through the constructor from views it has already found, and getRoot returns that root
 * unchanged.
 */
package com.common.pay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemSubPageVipFeatureLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView itemSubVipFeatureIv;

    @NonNull
    public final TextView itemSubVipFeatureTv;

    public ItemSubPageVipFeatureLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView itemSubVipFeatureIv,
            @NonNull TextView itemSubVipFeatureTv) {
        this.rootView = rootView;
        this.itemSubVipFeatureIv = itemSubVipFeatureIv;
        this.itemSubVipFeatureTv = itemSubVipFeatureTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
