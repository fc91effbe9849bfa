package com.quarolia.zsxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * Same row shape as the radio variant without the RadioButton. Pass root, divider and settingText
 * in that order.
 */
public final class ItemSettingsTxtBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final FontTextView settingText;

    public ItemSettingsTxtBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull FontTextView settingText) {
        this.rootView = rootView;
        this.divider = divider;
        this.settingText = settingText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
