package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * Settings row binding: a divider, a RadioButton and a FontTextView label under one
 * ConstraintLayout root.
 */
public final class ItemSettingsRadioBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final FontTextView settingText;

    /**
     * Argument order matches field order: root, divider, radioButton, settingText.
     */
    public ItemSettingsRadioBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull RadioButton radioButton, @NonNull FontTextView settingText) {
        this.rootView = rootView;
        this.divider = divider;
        this.radioButton = radioButton;
        this.settingText = settingText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
