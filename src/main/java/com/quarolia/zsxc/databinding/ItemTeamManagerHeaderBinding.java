package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.product.base.ui.FontTextView;

/**
 * Header row: a ConstraintLayout root with two image views and four text fields.
 */
public final class ItemTeamManagerHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ShapeableImageView teamAvatar;

    @NonNull
    public final FontTextView nameText;

    @NonNull
    public final FontTextView countText;

    @NonNull
    public final FontTextView roleText;

    @NonNull
    public final FontTextView dateText;

    /**
     * Four FontTextView arguments come in a row: name, count, role, date. Swapping two of them
     * still compiles, so callers must keep this exact order.
     */
    public ItemTeamManagerHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView avatarImage, @NonNull ShapeableImageView teamAvatar,
            @NonNull FontTextView nameText, @NonNull FontTextView countText,
            @NonNull FontTextView roleText, @NonNull FontTextView dateText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.teamAvatar = teamAvatar;
        this.nameText = nameText;
        this.countText = countText;
        this.roleText = roleText;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
