/*
 * Connects the guide screen's layout to its root and one text view. bind looks up guide_text under
 * the root and either builds the binding or throws an exception that names the missing id.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.product.base.ui.FontTextView;
import com.quarolia.zsxc.R;

public final class ActivityGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FontTextView guideText;

    public ActivityGuideBinding(@NonNull ConstraintLayout rootView,
        @NonNull FontTextView guideText) {
        this.rootView = rootView;
        this.guideText = guideText;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and, if asked, added with addView, so bind receives the
        // layout root; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuideBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, the id reported after a break is always guide_text.
        missingId: {
            id = R.id.guide_text;
            FontTextView guideText = ViewBindings.findChildViewById(rootView, id);
            if (guideText == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ActivityGuideBinding((ConstraintLayout) rootView, guideText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
