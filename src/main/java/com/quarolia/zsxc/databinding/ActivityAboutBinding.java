package com.quarolia.zsxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.AppToolBar;
import com.product.base.ui.FontTextView;

/**
 * Holds the about screen's views so callers reach them without findViewById. Each field is final
 * and set once in the constructor.
 */
public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FontTextView contactText;

    @NonNull
    public final FontTextView titleText;

    @NonNull
    public final FontTextView versionText;

    @NonNull
    public final AppToolBar toolbar;

    @NonNull
    public final AppCompatTextView infoText;

    @NonNull
    public final AppCompatTextView linkText;

    public ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull FontTextView contactText,
        @NonNull FontTextView titleText, @NonNull FontTextView versionText,
        @NonNull AppToolBar toolbar, @NonNull AppCompatTextView infoText,
        @NonNull AppCompatTextView linkText) {
        this.rootView = rootView;
        this.contactText = contactText;
        this.titleText = titleText;
        this.versionText = versionText;
        this.toolbar = toolbar;
        this.infoText = infoText;
        this.linkText = linkText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
