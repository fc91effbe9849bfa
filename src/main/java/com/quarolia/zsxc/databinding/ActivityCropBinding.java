package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.AppToolBar;
import com.product.base.ui.FontTextView;
import com.yalantis.ucrop.view.UCropView;

/**
 * Holds the crop screen's views; cropView is the uCrop view and every field is fixed at
 * construction.
 */
public final class ActivityCropBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FontTextView titleText;

    @NonNull
    public final UCropView cropView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final AppToolBar toolbar;

    public ActivityCropBinding(@NonNull ConstraintLayout rootView, @NonNull FontTextView titleText,
        @NonNull UCropView cropView, @NonNull CheckBox checkBox,
        @NonNull AppToolBar toolbar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.cropView = cropView;
        this.checkBox = checkBox;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
