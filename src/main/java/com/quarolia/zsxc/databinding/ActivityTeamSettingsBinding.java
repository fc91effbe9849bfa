/*
 * Connects the team settings screen's layout to two dividers, two radio buttons and a toolbar, and
 * exposes each radio button under a second name. bind finds the five ids in order and throws on
 * the first missing one. The constructor stores them and copies the radio buttons into their alias
 * fields. Fields are final, so a binding keeps the views of one tree.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.product.base.ui.AppToolBar;
import com.quarolia.zsxc.R;

public final class ActivityTeamSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final RadioButton firstRadio;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final RadioButton secondRadio;

    @NonNull
    public final AppToolBar toolbar;

    /** The same view as firstRadio, under the name other callers read it by. */
    @NonNull
    public final RadioButton switchKeepDeletedCloudData;

    /** The same view as secondRadio, under the name other callers read it by. */
    @NonNull
    public final RadioButton switchSync;

    /**
     * firstRadio and secondRadio share a type, as do the two dividers, so swapping either pair
     * compiles; bind's order keeps them straight.
     */
    public ActivityTeamSettingsBinding(@NonNull ConstraintLayout rootView,
        @NonNull View firstDivider, @NonNull RadioButton firstRadio, @NonNull View secondDivider,
        @NonNull RadioButton secondRadio, @NonNull AppToolBar toolbar) {
        this.rootView = rootView;
        this.firstDivider = firstDivider;
        this.firstRadio = firstRadio;
        this.secondDivider = secondDivider;
        this.secondRadio = secondRadio;
        this.toolbar = toolbar;
        // Aliases are copied from the parameters, so switchKeepDeletedCloudData is always the
        // first_radio view and switchSync the second_radio view; no ids are searched for them.
        this.switchKeepDeletedCloudData = firstRadio;
        this.switchSync = secondRadio;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeamSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root unattached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeamSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the returned view is the layout's root; addView attaches it when
        // requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_team_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamSettingsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every search, so the code after this block names whichever view stopped
        // it.
        missingId: {
            id = R.id.first_divider;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.id.first_radio;
            // A first_radio element that is not a RadioButton throws ClassCastException on this
            // assignment rather than reaching the break.
            RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
            if (firstRadio == null) {
                break missingId;
            }

            id = R.id.second_divider;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = R.id.second_radio;
            RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
            if (secondRadio == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Requires a ConstraintLayout root element.
            return new ActivityTeamSettingsBinding((ConstraintLayout) rootView, firstDivider,
                firstRadio, secondDivider, secondRadio, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
