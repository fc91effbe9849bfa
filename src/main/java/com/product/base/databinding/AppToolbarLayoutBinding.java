/*
 * Connects the toolbar's merge layout to typed view fields. inflate() adds the layout's children
 * directly into an existing AppToolBar and then calls bind() on that same parent, which looks up
 * five required children by id and fails on the first one absent. The parent itself becomes the
 * root, so getRoot() returns the toolbar rather than a new view.
 */
package com.product.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.product.base.R;

import com.product.base.ui.AppToolBar;
import com.product.base.ui.FontTextView;

public final class AppToolbarLayoutBinding implements ViewBinding {
    /**
     * Declared as View, but it always holds the AppToolBar passed to the constructor, since that
     * parameter accepts only that type.
     */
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

    /**
     * The layout is a merge, so it is inflated straight into parent, which must be the AppToolBar.
     */
    @NonNull
    public static AppToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup parent) {
        // @NonNull is not checked at runtime, so this test fails early with the parameter name
        // instead of handing a null root to the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The return value is ignored because inflating with a root attaches the merged children
        // to parent, which bind() then searches.
        inflater.inflate(R.layout.app_toolbar_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static AppToolbarLayoutBinding bind(@NonNull View rootView) {
        // id always holds the last id searched, so the message below names the first missing view;
        // for example, a missing title_bar_btn stops the chain there and reports its name.
        int id = R.id.space_statusbar;
        View spaceStatusbar = ViewBindings.findChildViewById(rootView, id);
        if (spaceStatusbar != null) {
            id = R.id.title_bar_back;
            ImageView titleBarBack = ViewBindings.findChildViewById(rootView, id);
            if (titleBarBack != null) {
                id = R.id.title_bar_btn;
                ImageView titleBarBtn = ViewBindings.findChildViewById(rootView, id);
                if (titleBarBtn != null) {
                    id = R.id.title_bar_title;
                    FontTextView titleBarTitle = ViewBindings.findChildViewById(rootView, id);
                    if (titleBarTitle != null) {
                        id = R.id.title_right_btn_container;
                        FrameLayout titleRightBtnContainer = ViewBindings.findChildViewById(rootView, id);
                        if (titleRightBtnContainer != null) {
                            // The cast throws ClassCastException if rootView is not an AppToolBar,
                            // even when every child was found.
                            return new AppToolbarLayoutBinding((AppToolBar) rootView, spaceStatusbar,
                                    titleBarBack, titleBarBtn, titleBarTitle, titleRightBtnContainer);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
