/*
 * Binds a layout inflated directly into a caller's parent, using that parent as rootView, typed as
 * plain View. inflate rejects a null parent, lets the inflater attach the layout's views to it and
 * calls bind on it. bind looks up four Groups, a TextView and an AppCompatImageView by ID and
 * throws with the first missing one's resource name. Because the root type is View, any parent
 * class is accepted.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quarolia.zsxc.R;

public final class LayoutShotOptionBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Group groupWatermark;

    @NonNull
    public final TextView optionText;

    @NonNull
    public final AppCompatImageView ivShutter;

    @NonNull
    public final Group groupPhotoTemplate;

    @NonNull
    public final Group groupSwitch;

    @NonNull
    public final Group groupRestore;

    /**
     * Arguments are positional. Four Group arguments come in a row, and groupWatermark is the second
     * of them, so a swapped Group still compiles. The root is a plain View.
     */
    public LayoutShotOptionBinding(@NonNull View rootView, @NonNull Group groupWatermark,
        @NonNull TextView optionText, @NonNull AppCompatImageView ivShutter,
        @NonNull Group groupPhotoTemplate, @NonNull Group groupSwitch,
        @NonNull Group groupRestore) {
        this.rootView = rootView;
        this.groupWatermark = groupWatermark;
        this.optionText = optionText;
        this.ivShutter = ivShutter;
        this.groupPhotoTemplate = groupPhotoTemplate;
        this.groupSwitch = groupSwitch;
        this.groupRestore = groupRestore;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShotOptionBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // The parent is mandatory: the inflater attaches the layout's views to it, and bind then
        // treats it as the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This overload attaches to parent, so the inflated views become its descendants and the
        // call's return value is not needed.
        inflater.inflate(R.layout.layout_shot_option, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutShotOptionBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow the constructor order. Because the break happens at the first null, a
        // missing group_switch, for example, is reported even if group_restore is missing too.
        missingId: {
            id = R.id.group_watermark;
            Group groupWatermark = ViewBindings.findChildViewById(rootView, id);
            if (groupWatermark == null) {
                break missingId;
            }

            id = R.id.option_text;
            TextView optionText = ViewBindings.findChildViewById(rootView, id);
            if (optionText == null) {
                break missingId;
            }

            id = R.id.iv_shutter;
            AppCompatImageView ivShutter = ViewBindings.findChildViewById(rootView, id);
            if (ivShutter == null) {
                break missingId;
            }

            id = R.id.group_photo_template;
            Group groupPhotoTemplate = ViewBindings.findChildViewById(rootView, id);
            if (groupPhotoTemplate == null) {
                break missingId;
            }

            id = R.id.group_switch;
            Group groupSwitch = ViewBindings.findChildViewById(rootView, id);
            if (groupSwitch == null) {
                break missingId;
            }

            id = R.id.group_restore;
            Group groupRestore = ViewBindings.findChildViewById(rootView, id);
            if (groupRestore == null) {
                break missingId;
            }
            // The cast to View always holds, so the only failures in bind are missing IDs or a
            // found view of the wrong class.
            return new LayoutShotOptionBinding((View) rootView, groupWatermark, optionText,
                ivShutter, groupPhotoTemplate, groupSwitch, groupRestore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
