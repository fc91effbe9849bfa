/*
 * Connects the camera home screen's layout to typed fields for 27 required child views. Both
 * inflate overloads inflate the layout unattached and hand its root to bind. bind searches those
 * ids in a fixed order and throws on the first one not found; otherwise it calls the constructor
 * with every view. The constructor also copies three of those views into four extra alias fields,
 * so several names point at the same object. All fields are final, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.product.base.ui.FontTextView;
import com.quarolia.zsxc.R;
import com.quarolia.zsxc.filter.FilterSelectorView;
import com.quarolia.zsxc.home.ui.RecordOptionView;
import com.quarolia.zsxc.home.ui.ShotOptionView;
import com.quarolia.zsxc.home.ui.TabScrollerView;
import com.quarolia.zsxc.home.ui.TabSwitchView;
import com.quarolia.zsxc.home.ui.TakePhotoOptionView;
import com.quarolia.shot.BoxStackLayout;
import com.quarolia.zsxc.watermark.ui.WatermarkSuitView;

public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View viewShutterAnimation;

    @NonNull
    public final FontTextView locationText;

    @NonNull
    public final FontTextView refreshText;

    @NonNull
    public final TabScrollerView tabScroller;

    @NonNull
    public final TabSwitchView tabSwitch;

    @NonNull
    public final FontTextView externalTv;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final Group groupShotButtons;

    @NonNull
    public final AppCompatImageView ivCrown;

    @NonNull
    public final AppCompatImageView ivFlash;

    @NonNull
    public final AppCompatImageView ivSetting;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final RecordOptionView recordOption;

    @NonNull
    public final FilterSelectorView filterSelector;

    @NonNull
    public final ShotOptionView shotOption;

    @NonNull
    public final BoxStackLayout shotHint;

    @NonNull
    public final View overlayView;

    /**
     * Holds the ViewStub object itself; the views it would create are reached only by inflating
     * the stub, not through this binding.
     */
    @NonNull
    public final ViewStub stubNoLocationService;

    @NonNull
    public final TakePhotoOptionView takePhotoOption;

    @NonNull
    public final View topElasticSpace;

    @NonNull
    public final TextView btnComplete;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final View bottomView;

    @NonNull
    public final WatermarkSuitView watermarkSuitView;

    /** The same view as dateText, under the name other callers read it by. */
    @NonNull
    public final TextView tvDuration;

    /** The same view as shotHint, under the name other callers read it by. */
    @NonNull
    public final BoxStackLayout boxStack;

    /** The same view as watermarkSuitView, under the name other callers read it by. */
    @NonNull
    public final WatermarkSuitView watermarkSuit;

    /** The same view as watermarkSuitView, under the name other callers read it by. */
    @NonNull
    public final WatermarkSuitView watermarkView;

    @NonNull
    public final AppCompatImageView iconFour;

    /**
     * bind passes the 27 views in this exact order. Several parameters share a type (View,
     * TextView, FontTextView, AppCompatImageView), so swapped arguments still compile but would
     * store the wrong view.
     */
    public ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View viewShutterAnimation,
        @NonNull FontTextView locationText, @NonNull FontTextView refreshText,
        @NonNull TabScrollerView tabScroller, @NonNull TabSwitchView tabSwitch,
        @NonNull FontTextView externalTv, @NonNull TextView dateText, @NonNull TextView btnCancel,
        @NonNull Group groupShotButtons, @NonNull AppCompatImageView ivCrown,
        @NonNull AppCompatImageView ivFlash, @NonNull AppCompatImageView ivSetting,
        @NonNull ImageView imageView, @NonNull LinearLayout optionsLayout,
        @NonNull RecordOptionView recordOption, @NonNull FilterSelectorView filterSelector,
        @NonNull ShotOptionView shotOption, @NonNull BoxStackLayout shotHint,
        @NonNull View overlayView, @NonNull ViewStub stubNoLocationService,
        @NonNull TakePhotoOptionView takePhotoOption, @NonNull View topElasticSpace,
        @NonNull TextView btnComplete, @NonNull TextView thirdText, @NonNull View bottomView,
        @NonNull WatermarkSuitView watermarkSuitView,
        @NonNull AppCompatImageView iconFour) {
        this.rootView = rootView;
        this.viewShutterAnimation = viewShutterAnimation;
        this.locationText = locationText;
        this.refreshText = refreshText;
        this.tabScroller = tabScroller;
        this.tabSwitch = tabSwitch;
        this.externalTv = externalTv;
        this.dateText = dateText;
        this.btnCancel = btnCancel;
        this.groupShotButtons = groupShotButtons;
        this.ivCrown = ivCrown;
        this.ivFlash = ivFlash;
        this.ivSetting = ivSetting;
        this.imageView = imageView;
        this.optionsLayout = optionsLayout;
        this.recordOption = recordOption;
        this.filterSelector = filterSelector;
        this.shotOption = shotOption;
        this.shotHint = shotHint;
        this.overlayView = overlayView;
        this.stubNoLocationService = stubNoLocationService;
        this.takePhotoOption = takePhotoOption;
        this.topElasticSpace = topElasticSpace;
        this.btnComplete = btnComplete;
        this.thirdText = thirdText;
        this.bottomView = bottomView;
        this.watermarkSuitView = watermarkSuitView;
        this.iconFour = iconFour;
        // The aliases are copied from parameters, not looked up, so tvDuration and dateText,
        // boxStack and shotHint, and watermarkSuit, watermarkView and watermarkSuitView always
        // hold the same objects.
        this.tvDuration = dateText;
        this.boxStack = shotHint;
        this.watermarkSuit = watermarkSuitView;
        this.watermarkView = watermarkSuitView;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        // Returns the root narrowed to ConstraintLayout, which ViewBinding's getRoot allows as a
        // covariant override.
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not added to any
        // view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate with attach true would return the parent instead of the new root, so attaching
        // is done by addView, and bind always receives this layout's root. Passing attachToParent
        // true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break leaves id on the first
        // missing view and the code after this block can name it.
        missingId: {
            id = R.id.view_shutter_animation;
            // A plain View is requested, so any element class with this id is accepted; only its
            // absence fails.
            View viewShutterAnimation = ViewBindings.findChildViewById(rootView, id);
            if (viewShutterAnimation == null) {
                break missingId;
            }

            id = R.id.location_text;
            FontTextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            id = R.id.refresh_text;
            FontTextView refreshText = ViewBindings.findChildViewById(rootView, id);
            if (refreshText == null) {
                break missingId;
            }

            // The id searched is camera_mode_scroller although the field is tabScroller; renaming
            // either side in the layout or here has to keep this pairing.
            id = R.id.camera_mode_scroller;
            TabScrollerView tabScroller = ViewBindings.findChildViewById(rootView, id);
            if (tabScroller == null) {
                break missingId;
            }

            id = R.id.tab_switch;
            TabSwitchView tabSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tabSwitch == null) {
                break missingId;
            }

            id = R.id.external_tv;
            FontTextView externalTv = ViewBindings.findChildViewById(rootView, id);
            if (externalTv == null) {
                break missingId;
            }

            // This one lookup also supplies tvDuration through the constructor; no separate id is
            // searched for it.
            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.group_shot_buttons;
            // A ConstraintLayout Group is a helper view that holds references to other views by
            // id. It is found like any child, and visibility set on it applies to the views it
            // references.
            Group groupShotButtons = ViewBindings.findChildViewById(rootView, id);
            if (groupShotButtons == null) {
                break missingId;
            }

            id = R.id.iv_crown;
            AppCompatImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
            if (ivCrown == null) {
                break missingId;
            }

            id = R.id.iv_flash;
            AppCompatImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
            if (ivFlash == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.image_view;
            // image_view is requested as ImageView, so an AppCompatImageView or any other
            // ImageView subclass in the layout is also accepted.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.options_layout;
            LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }

            id = R.id.record_option;
            RecordOptionView recordOption = ViewBindings.findChildViewById(rootView, id);
            if (recordOption == null) {
                break missingId;
            }

            id = R.id.filter_selector;
            FilterSelectorView filterSelector = ViewBindings.findChildViewById(rootView, id);
            if (filterSelector == null) {
                break missingId;
            }

            id = R.id.shot_option;
            ShotOptionView shotOption = ViewBindings.findChildViewById(rootView, id);
            if (shotOption == null) {
                break missingId;
            }

            // BoxStackLayout comes from the com.quarolia.shot package. The generic result is cast
            // on assignment, so a shot_hint element of another class throws ClassCastException
            // instead of reaching the break.
            id = R.id.shot_hint;
            BoxStackLayout shotHint = ViewBindings.findChildViewById(rootView, id);
            if (shotHint == null) {
                break missingId;
            }

            id = R.id.overlay_view;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.stub_no_location_service;
            // Inflating a ViewStub removes it from the hierarchy, so calling bind on a tree where
            // this stub was already inflated would fail here unless the inflated view carries the
            // same id.
            ViewStub stubNoLocationService = ViewBindings.findChildViewById(rootView, id);
            if (stubNoLocationService == null) {
                break missingId;
            }

            id = R.id.take_photo_option;
            TakePhotoOptionView takePhotoOption = ViewBindings.findChildViewById(rootView, id);
            if (takePhotoOption == null) {
                break missingId;
            }

            id = R.id.top_elastic_space;
            View topElasticSpace = ViewBindings.findChildViewById(rootView, id);
            if (topElasticSpace == null) {
                break missingId;
            }

            id = R.id.btn_complete;
            TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
            if (btnComplete == null) {
                break missingId;
            }

            id = R.id.third_text;
            // Read as TextView, so any TextView subclass with this id satisfies it.
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.bottom_view;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            // One lookup supplies three fields: watermarkSuitView and its aliases watermarkSuit
            // and watermarkView.
            id = R.id.watermark_suit_view;
            WatermarkSuitView watermarkSuitView = ViewBindings.findChildViewById(rootView, id);
            if (watermarkSuitView == null) {
                break missingId;
            }

            id = R.id.icon_four;
            // As the last lookup, icon_four is reported only when every earlier id was found.
            AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
            if (iconFour == null) {
                break missingId;
            }
            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // throws ClassCastException here.
            return new ActivityHomeBinding((ConstraintLayout) rootView, viewShutterAnimation,
                locationText, refreshText, tabScroller, tabSwitch, externalTv, dateText, btnCancel,
                groupShotButtons, ivCrown, ivFlash, ivSetting, imageView, optionsLayout,
                recordOption, filterSelector, shotOption, shotHint, overlayView,
                stubNoLocationService, takePhotoOption, topElasticSpace, btnComplete, thirdText,
                bottomView, watermarkSuitView, iconFour);
        }
        // Only the first missing id is reported: if both date_text and icon_four were absent, the
        // break at date_text fires first and the message names only date_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
