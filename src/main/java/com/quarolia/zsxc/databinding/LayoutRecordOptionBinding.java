/*
 * Binds a layout that is inflated straight into a caller-supplied parent and then bound against
 * that parent, which becomes rootView. inflate requires a non-null parent, lets the inflater
 * attach the layout's views to it, and calls bind on the parent. bind finds seven views by ID,
 * three constraint Groups and four image or text views, and throws naming the first missing ID.
 * Because the parent is the root, it must be a ConstraintLayout, and bind can also be called
 * directly on a parent that already holds these views.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quarolia.zsxc.R;

public final class LayoutRecordOptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group groupWatermark;

    @NonNull
    public final Group groupSwitch;

    @NonNull
    public final Group groupPause;

    @NonNull
    public final AppCompatImageView startIcon;

    @NonNull
    public final AppCompatImageView endIcon;

    @NonNull
    public final AppCompatTextView optionText;

    @NonNull
    public final AppCompatImageView ivShutter;

    public LayoutRecordOptionBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupWatermark,
            @NonNull Group groupSwitch, @NonNull Group groupPause,
            @NonNull AppCompatImageView startIcon, @NonNull AppCompatImageView endIcon,
            @NonNull AppCompatTextView optionText,
        @NonNull AppCompatImageView ivShutter) {
        this.rootView = rootView;
        this.groupWatermark = groupWatermark;
        this.groupSwitch = groupSwitch;
        this.groupPause = groupPause;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.optionText = optionText;
        this.ivShutter = ivShutter;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRecordOptionBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // parent is required because the layout's views are attached to it and it becomes the
        // binding's root; a null fails fast with a NullPointerException naming parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches to parent, so no separate root is kept; the views
        // become descendants of parent, where bind then finds them.
        inflater.inflate(R.layout.layout_record_option, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutRecordOptionBinding bind(@NonNull View rootView) {
        int id;
        // The Groups are checked first, then the icons, text and shutter. The first null breaks
        // out with id at that view; for example, if group_pause is missing after the two other
        // Groups were found, group_pause is reported.
        missingId: {
            id = R.id.group_watermark;
            Group groupWatermark = ViewBindings.findChildViewById(rootView, id);
            if (groupWatermark == null) {
                break missingId;
            }

            id = R.id.group_switch;
            Group groupSwitch = ViewBindings.findChildViewById(rootView, id);
            if (groupSwitch == null) {
                break missingId;
            }

            id = R.id.group_pause;
            Group groupPause = ViewBindings.findChildViewById(rootView, id);
            if (groupPause == null) {
                break missingId;
            }

            id = R.id.start_icon;
            AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, id);
            if (startIcon == null) {
                break missingId;
            }

            id = R.id.end_icon;
            AppCompatImageView endIcon = ViewBindings.findChildViewById(rootView, id);
            if (endIcon == null) {
                break missingId;
            }

            id = R.id.option_text;
            AppCompatTextView optionText = ViewBindings.findChildViewById(rootView, id);
            if (optionText == null) {
                break missingId;
            }

            id = R.id.iv_shutter;
            AppCompatImageView ivShutter = ViewBindings.findChildViewById(rootView, id);
            if (ivShutter == null) {
                break missingId;
            }
            // rootView is the parent passed to inflate, so this cast throws ClassCastException
            // unless that parent is a ConstraintLayout.
            return new LayoutRecordOptionBinding((ConstraintLayout) rootView, groupWatermark,
                groupSwitch, groupPause, startIcon, endIcon, optionText, ivShutter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
