package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.AppToolBar;

/**
 * Holds the team settings views: two radio buttons, each with its own divider.
 */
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

    /**
     * firstDivider and secondDivider, like the two radios, share types, so swapped arguments still
     * compile and bind the wrong rows.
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
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
