package com.quarolia.zsxc.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;
import com.quarolia.zsxc.filter.FilterSelectorView;
import com.quarolia.zsxc.home.ui.RecordOptionView;
import com.quarolia.zsxc.home.ui.ShotOptionView;
import com.quarolia.zsxc.home.ui.TabScrollerView;
import com.quarolia.zsxc.home.ui.TabSwitchView;
import com.quarolia.zsxc.home.ui.TakePhotoOptionView;
import com.quarolia.shot.BoxStackLayout;
import com.quarolia.zsxc.watermark.ui.WatermarkSuitView;

/**
 * Holds every view of the home screen by field. Each is final and assigned once in the
 * constructor, so the binding always refers to the views it was built with.
 */
public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View boringView;

    @NonNull
    public final FontTextView leftText;

    @NonNull
    public final FontTextView rightText;

    @NonNull
    public final TabScrollerView tabScroller;

    @NonNull
    public final TabSwitchView tabSwitch;

    @NonNull
    public final FontTextView bottomText;

    @NonNull
    public final View dateText;

    @NonNull
    public final TextView firstText;

    /**
     * Visibility set on this Group is applied to every view it references in the layout. That can
     * override visibility set on those views directly.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final AppCompatImageView imageThree;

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
    public final BoxStackLayout boxStackLayout;

    @NonNull
    public final View topView;

    /**
     * Still points at the stub after inflate(). A stub removes itself from the hierarchy when
     * inflated, so use the view inflate() returns, and inflate it at most once.
     */
    @NonNull
    public final ViewStub viewStub;

    @NonNull
    public final TakePhotoOptionView watermarkOption;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final View bottomView;

    @NonNull
    public final WatermarkSuitView watermarkSuitView;

    /**
     * Argument order must follow the parameter list exactly. Several parameters share a type
     * (View, TextView, FontTextView, AppCompatImageView), so a swapped pair still compiles and
     * silently binds the wrong view.
     */
    public ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View boringView,
        @NonNull FontTextView leftText, @NonNull FontTextView rightText,
        @NonNull TabScrollerView tabScroller, @NonNull TabSwitchView tabSwitch,
        @NonNull FontTextView bottomText, @NonNull View dateText, @NonNull TextView firstText,
        @NonNull Group contentGroup, @NonNull AppCompatImageView imageOne,
        @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
        @NonNull ImageView imageView, @NonNull LinearLayout optionsLayout,
        @NonNull RecordOptionView recordOption, @NonNull FilterSelectorView filterSelector,
        @NonNull ShotOptionView shotOption, @NonNull BoxStackLayout boxStackLayout,
        @NonNull View topView, @NonNull ViewStub viewStub,
        @NonNull TakePhotoOptionView watermarkOption, @NonNull View dividerView,
        @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull View bottomView,
        @NonNull WatermarkSuitView watermarkSuitView) {
        this.rootView = rootView;
        this.boringView = boringView;
        this.leftText = leftText;
        this.rightText = rightText;
        this.tabScroller = tabScroller;
        this.tabSwitch = tabSwitch;
        this.bottomText = bottomText;
        this.dateText = dateText;
        this.firstText = firstText;
        this.contentGroup = contentGroup;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageView = imageView;
        this.optionsLayout = optionsLayout;
        this.recordOption = recordOption;
        this.filterSelector = filterSelector;
        this.shotOption = shotOption;
        this.boxStackLayout = boxStackLayout;
        this.topView = topView;
        this.viewStub = viewStub;
        this.watermarkOption = watermarkOption;
        this.dividerView = dividerView;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.bottomView = bottomView;
        this.watermarkSuitView = watermarkSuitView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
