package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;
import com.quarolia.zsxc.watermark.ui.WatermarkSuitView;

/**
 * Holds the watermark save screen's views; every field is final.
 */
public final class ActivityWatermarkSaveBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FontTextView templateText;

    @NonNull
    public final FontTextView title;

    @NonNull
    public final FontTextView tvSave;

    @NonNull
    public final View topView;

    @NonNull
    public final WatermarkSuitView watermarkSuitView;

    /**
     * templateText, title and tvSave are all FontTextView, so swapped arguments compile. Keep the
     * order aligned with the parameters.
     */
    public ActivityWatermarkSaveBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView imageView, @NonNull FontTextView templateText,
        @NonNull FontTextView title, @NonNull FontTextView tvSave, @NonNull View topView,
        @NonNull WatermarkSuitView watermarkSuitView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.templateText = templateText;
        this.title = title;
        this.tvSave = tvSave;
        this.topView = topView;
        this.watermarkSuitView = watermarkSuitView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
