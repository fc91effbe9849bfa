package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class LayoutShotOptionBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Group optionGroup;

    @NonNull
    public final TextView optionText;

    /**
     * Arguments are positional. Four Group arguments come in a row, and optionGroup is the second
     * of them, so a swapped Group still compiles. The root is a plain View.
     */
    public LayoutShotOptionBinding(@NonNull View rootView, @NonNull Group firstGroup,
            @NonNull Group optionGroup, @NonNull Group secondGroup, @NonNull Group thirdGroup,
            @NonNull AppCompatImageView startIcon, @NonNull TextView optionText) {
        this.rootView = rootView;
        this.optionGroup = optionGroup;
        this.optionText = optionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
