/*
 * Holds the ConstraintLayout root and four child views of a list item layout: a shaped header
 * image, a star image, and name and message text views. The caller finds the views and passes them
 * to the constructor. The @NonNull annotations document, but do not enforce, that none of them is
 * null.
 */
package com.common.pay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSubPageGoodLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A Material Components ShapeableImageView, which can clip its image to a shape such as
     * rounded corners set in XML.
     */
    @NonNull
    public final ShapeableImageView itemSubPageGoodIvHeader;

    @NonNull
    public final ImageView itemSubPageGoodIvStar;

    @NonNull
    public final TextView itemSubPageGoodTvMsg;

    @NonNull
    public final TextView itemSubPageGoodTvName;

    public ItemSubPageGoodLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView itemSubPageGoodIvHeader,
            @NonNull ImageView itemSubPageGoodIvStar,
            @NonNull TextView itemSubPageGoodTvMsg,
            @NonNull TextView itemSubPageGoodTvName) {
        this.rootView = rootView;
        this.itemSubPageGoodIvHeader = itemSubPageGoodIvHeader;
        this.itemSubPageGoodIvStar = itemSubPageGoodIvStar;
        this.itemSubPageGoodTvMsg = itemSubPageGoodTvMsg;
        this.itemSubPageGoodTvName = itemSubPageGoodTvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
