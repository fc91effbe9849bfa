package com.quarolia.zsxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Option layout with three Groups, start and end icons, and a text label under a ConstraintLayout
 * root.
 */
public final class LayoutRecordOptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final Group thirdGroup;

    @NonNull
    public final AppCompatImageView startIcon;

    @NonNull
    public final AppCompatImageView endIcon;

    @NonNull
    public final AppCompatTextView optionText;

    /**
     * Three Group arguments and then two AppCompatImageView arguments come in a row. Swapping any
     * pair still compiles, so callers must keep the first, second, third and start, end order.
     */
    public LayoutRecordOptionBinding(@NonNull ConstraintLayout rootView, @NonNull Group firstGroup,
            @NonNull Group secondGroup, @NonNull Group thirdGroup,
            @NonNull AppCompatImageView startIcon, @NonNull AppCompatImageView endIcon,
            @NonNull AppCompatTextView optionText) {
        this.rootView = rootView;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.optionText = optionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
