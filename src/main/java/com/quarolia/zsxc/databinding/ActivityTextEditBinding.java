package com.quarolia.zsxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.product.base.ui.AppToolBar;
import com.product.base.ui.FontTextView;

/**
 * Holds the text edit screen's views, fixed at construction.
 */
public final class ActivityTextEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FontTextView titleText;

    /**
     * Read input through getText() on this field, which gives the current text at the time of the
     * call.
     */
    @NonNull
    public final TextInputEditText editText;

    @NonNull
    public final AppToolBar toolbar;

    /**
     * Arguments map one-to-one onto the fields.
     */
    public ActivityTextEditBinding(@NonNull ConstraintLayout rootView,
        @NonNull FontTextView titleText, @NonNull TextInputEditText editText,
        @NonNull AppToolBar toolbar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.editText = editText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
