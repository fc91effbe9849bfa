package com.product.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.AppToolBar;
import com.product.base.ui.FontTextView;

/**
 * Binding for app_toolbar_layout. The AppToolBar is the root, so getRoot returns titleBar.
 */
public final class AppToolbarLayoutBinding implements ViewBinding {
    @NonNull
    public final View titleBar;
    @NonNull
    public final View spaceStatusbar;
    @NonNull
    public final ImageView titleBarBack;
    @NonNull
    public final ImageView titleBarBtn;
    @NonNull
    public final FontTextView titleBarTitle;
    @NonNull
    public final FrameLayout titleRightBtnContainer;

    /**
     * Every argument must be non-null. Views are stored as given and never reassigned.
     */
    public AppToolbarLayoutBinding(@NonNull AppToolBar titleBar, @NonNull View spaceStatusbar,
                                   @NonNull ImageView titleBarBack, @NonNull ImageView titleBarBtn,
                                   @NonNull FontTextView titleBarTitle,
                                   @NonNull FrameLayout titleRightBtnContainer) {
        this.titleBar = titleBar;
        this.spaceStatusbar = spaceStatusbar;
        this.titleBarBack = titleBarBack;
        this.titleBarBtn = titleBarBtn;
        this.titleBarTitle = titleBarTitle;
        this.titleRightBtnContainer = titleRightBtnContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return titleBar;
    }
}
