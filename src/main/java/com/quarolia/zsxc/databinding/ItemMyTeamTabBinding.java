/*
 * Wraps a layout whose root view is also its only bound view: bind checks the given view for null
 * and casts it once, so both fields end up holding the same FontTextView.
 */
package com.quarolia.zsxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

public final class ItemMyTeamTabBinding implements ViewBinding {
    @NonNull
    public final FontTextView rootView;

    @NonNull
    public final FontTextView tabCount;

    public ItemMyTeamTabBinding(@NonNull FontTextView rootView, @NonNull FontTextView tabCount) {
        this.rootView = rootView;
        this.tabCount = tabCount;
    }

    @Override
    @NonNull
    public final FontTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyTeamTabBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child lookup because tabCount is the root itself, so a root that is not a
        // FontTextView fails here with ClassCastException.
        FontTextView tabCount = (FontTextView) rootView;
        return new ItemMyTeamTabBinding((FontTextView) rootView, tabCount);
    }
}
