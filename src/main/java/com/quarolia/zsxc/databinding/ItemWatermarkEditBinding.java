package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * Watermark list row with an icon, a RadioButton and a name label under a ConstraintLayout root.
 */
public final class ItemWatermarkEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final FontTextView watermarkName;

    /**
     * Arguments go root, icon, radioButton, watermarkName, matching the field order.
     */
    public ItemWatermarkEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage, @NonNull RadioButton radioButton,
            @NonNull FontTextView watermarkName) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.radioButton = radioButton;
        this.watermarkName = watermarkName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
