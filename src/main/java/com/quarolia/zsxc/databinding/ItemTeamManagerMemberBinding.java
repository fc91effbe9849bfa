package com.quarolia.zsxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.product.base.ui.FontTextView;

/**
 * Member row binding: an avatar plus four text fields under a ConstraintLayout root.
 */
public final class ItemTeamManagerMemberBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView memberAvatar;

    @NonNull
    public final FontTextView nameText;

    @NonNull
    public final FontTextView roleText;

    @NonNull
    public final FontTextView phoneText;

    @NonNull
    public final FontTextView statusText;

    /**
     * Four FontTextView arguments come in a row: name, role, phone, status. The compiler cannot
     * catch a swap, so match this order.
     */
    public ItemTeamManagerMemberBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView memberAvatar, @NonNull FontTextView nameText,
            @NonNull FontTextView roleText, @NonNull FontTextView phoneText,
            @NonNull FontTextView statusText) {
        this.rootView = rootView;
        this.memberAvatar = memberAvatar;
        this.nameText = nameText;
        this.roleText = roleText;
        this.phoneText = phoneText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
