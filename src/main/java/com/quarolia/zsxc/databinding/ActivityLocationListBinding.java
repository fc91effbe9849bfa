/*
 * Connects the location list screen's layout to a recycler view and a toolbar. bind searches
 * recycler_view, then toolbar, under the given root and either builds the binding or throws naming
 * the first missing id.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.product.base.ui.AppToolBar;
import com.quarolia.zsxc.R;

public final class ActivityLocationListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppToolBar toolbar;

    public ActivityLocationListBinding(@NonNull ConstraintLayout rootView,
        @NonNull RecyclerView recyclerView, @NonNull AppToolBar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocationListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so the returned view is its own root; addView
        // attaches it on request, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_location_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocationListBinding bind(@NonNull View rootView) {
        int id;
        // id holds the current lookup's id, so after a break it names the view that was absent.
        missingId: {
            id = R.id.recycler_view;
            // The search covers only views under this root, so the same recycler_view id in
            // another screen's layout does not interfere.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // A root element other than ConstraintLayout throws ClassCastException at this cast.
            return new ActivityLocationListBinding((ConstraintLayout) rootView, recyclerView,
                toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
