package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * Name row: an ImageView icon and a FontTextView name inside a ConstraintLayout root, all given by
 * the caller in that order.
 */
public final class ItemTeamManagerNameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FontTextView nameText;

    public ItemTeamManagerNameBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage, @NonNull FontTextView nameText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
