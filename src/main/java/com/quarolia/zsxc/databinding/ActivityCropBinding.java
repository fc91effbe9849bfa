/*
 * Connects the crop screen's layout to typed view fields: inflate creates the view tree, bind
 * finds four required children under its root, and the constructor stores them. bind either
 * returns a binding with every field non-null or throws on the first id it cannot find, so a
 * half-filled binding is never built.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.product.base.ui.AppToolBar;
import com.product.base.ui.FontTextView;
import com.quarolia.zsxc.R;
import com.yalantis.ucrop.view.UCropView;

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
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false in this call, because inflate with attach true returns the parent
        // rather than the root that bind casts. Attachment instead happens through addView, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCropBinding bind(@NonNull View rootView) {
        int id;
        // Each id is written before its lookup so that, after a break, id still names the view
        // that was missing.
        missingId: {
            id = R.id.title_text;
            FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.crop_view;
            // The generic lookup result is cast to UCropView on assignment, so a crop_view element
            // of another class throws ClassCastException rather than breaking out.
            UCropView cropView = ViewBindings.findChildViewById(rootView, id);
            if (cropView == null) {
                break missingId;
            }

            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new ActivityCropBinding((ConstraintLayout) rootView, titleText, cropView,
                checkBox, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
