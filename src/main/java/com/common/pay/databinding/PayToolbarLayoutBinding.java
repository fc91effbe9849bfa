/*
 * Binds a title bar layout: a status bar spacer view, back and action image buttons, a title text
 * and a FrameLayout container on the right. Only bind is offered, so the caller inflates or
 * includes the layout and passes its root. The root is kept as a plain View, so bind accepts any
 * root type without a cast.
 */
package com.common.pay.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.pay.R;

public final class PayToolbarLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Declared as a plain View, so any view type carrying the space_statusbar ID passes the
     * lookup.
     */
    @NonNull
    public final View spaceStatusbar;

    @NonNull
    public final ImageView titleBarBack;

    @NonNull
    public final ImageView titleBarBtn;

    @NonNull
    public final TextView titleBarTitle;

    /**
     * A FrameLayout, so further views can be added to it as children.
     */
    @NonNull
    public final FrameLayout titleRightBtnContainer;

    public PayToolbarLayoutBinding(@NonNull View rootView,
            @NonNull View spaceStatusbar,
            @NonNull ImageView titleBarBack,
            @NonNull ImageView titleBarBtn,
            @NonNull TextView titleBarTitle,
            @NonNull FrameLayout titleRightBtnContainer) {
        this.rootView = rootView;
        this.spaceStatusbar = spaceStatusbar;
        this.titleBarBack = titleBarBack;
        this.titleBarBtn = titleBarBtn;
        this.titleBarTitle = titleBarTitle;
        this.titleRightBtnContainer = titleRightBtnContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PayToolbarLayoutBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. On a break it still holds the missing ID, which the
        // thrown message names through getResourceName.
        int id;
        missingId: {
            id = R.id.space_statusbar;
            View spaceStatusbar = ViewBindings.findChildViewById(rootView, id);
            if (spaceStatusbar == null) {
                break missingId;
            }

            id = R.id.title_bar_back;
            ImageView titleBarBack = ViewBindings.findChildViewById(rootView, id);
            if (titleBarBack == null) {
                break missingId;
            }

            id = R.id.title_bar_btn;
            ImageView titleBarBtn = ViewBindings.findChildViewById(rootView, id);
            if (titleBarBtn == null) {
                break missingId;
            }

            id = R.id.title_bar_title;
            TextView titleBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (titleBarTitle == null) {
                break missingId;
            }

            id = R.id.title_right_btn_container;
            FrameLayout titleRightBtnContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleRightBtnContainer == null) {
                break missingId;
            }

            // The root is passed as given, so no ClassCastException can arise at this step.
            return new PayToolbarLayoutBinding(rootView, spaceStatusbar, titleBarBack, titleBarBtn, titleBarTitle, titleRightBtnContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
