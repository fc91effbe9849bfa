/*
 * Bundles the views of a product screen: layouts, a banner indicator, option radio buttons, a
 * list, a pager, a loading animation, text and divider views. The constructor stores each argument
 * in its final field and does no lookup or validation. Callers attach data, listeners and adapters
 * through the fields. getRoot returns the first ConstraintLayout, so the secondary layout and
 * every other view are reached only through their fields.
 */
package app.ui.sub;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.base.subscribe.widget.SubLottieView;
import com.base.subscribe.widget.banner.indictor.BannerIndicator;

public final class ProductDetailBinding implements ViewBinding {
    /**
     * NonNull is a lint hint only; a null argument would still be stored without error.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout secondaryLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The checkbox's checked state lives in the view; this class keeps no copy, so callers read it
     * from the field.
     */
    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * The binding does not connect this indicator to pager or to any adapter; callers link the
     * two.
     */
    @NonNull
    public final BannerIndicator bannerIndicator;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final LinearLayout optionsLayout;

    /**
     * The four option RadioButtons are separate fields, and no list of them is kept. Code that
     * treats them as a group must name each one.
     */
    @NonNull
    public final RadioButton optionRadioOne;

    @NonNull
    public final View spacer;

    @NonNull
    public final RadioButton optionRadioTwo;

    @NonNull
    public final RadioButton optionRadioThree;

    @NonNull
    public final RadioButton optionRadioFour;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View separatorOne;

    @NonNull
    public final View separatorTwo;

    /**
     * This group is stored apart from the option buttons, and the class records no relation
     * between them. Which buttons the group controls comes from the view hierarchy.
     */
    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final View overlay;

    /**
     * The loading animation is held like any other view; nothing here starts or stops it.
     */
    @NonNull
    public final SubLottieView loadingAnimation;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final AppCompatTextView tipOne;

    @NonNull
    public final AppCompatTextView tipTwo;

    @NonNull
    public final AppCompatTextView tipThree;

    @NonNull
    public final AppCompatTextView tipFour;

    /**
     * The pager shows no pages until callers set an adapter.
     */
    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final View shadow;

    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Arguments are matched to fields purely by position across 33 parameters. With four
     * ConstraintLayouts, four RadioButtons, seven plain Views and eight AppCompatTextViews, a
     * misordered pair compiles silently. The spacer sits between the first and second RadioButton,
     * which makes that slip easy.
     */
    public ProductDetailBinding(@NonNull ConstraintLayout root,
                                @NonNull ConstraintLayout secondary,
                                @NonNull AppCompatImageView image,
                                @NonNull AppCompatTextView title,
                                @NonNull AppCompatCheckBox checkBox,
                                @NonNull ConstraintLayout header,
                                @NonNull BannerIndicator indicator,
                                @NonNull AppCompatImageView close,
                                @NonNull View dividerTop,
                                @NonNull ConstraintLayout footer,
                                @NonNull View dividerBottom,
                                @NonNull LinearLayout options,
                                @NonNull RadioButton radio1,
                                @NonNull View spacer,
                                @NonNull RadioButton radio2,
                                @NonNull RadioButton radio3,
                                @NonNull RadioButton radio4,
                                @NonNull RecyclerView recycler,
                                @NonNull View separator1,
                                @NonNull View separator2,
                                @NonNull RadioGroup radioGroup,
                                @NonNull View overlay,
                                @NonNull SubLottieView loading,
                                @NonNull AppCompatTextView price,
                                @NonNull AppCompatImageView badge,
                                @NonNull AppCompatTextView note,
                                @NonNull AppCompatTextView tip1,
                                @NonNull AppCompatTextView tip2,
                                @NonNull AppCompatTextView tip3,
                                @NonNull AppCompatTextView tip4,
                                @NonNull ViewPager2 pager,
                                @NonNull View shadow,
                                @NonNull AppCompatTextView action) {
        this.rootLayout = root;
        this.secondaryLayout = secondary;
        this.imageView = image;
        this.titleText = title;
        this.checkBox = checkBox;
        this.headerLayout = header;
        this.bannerIndicator = indicator;
        this.closeImage = close;
        this.dividerTop = dividerTop;
        this.footerLayout = footer;
        this.dividerBottom = dividerBottom;
        this.optionsLayout = options;
        this.optionRadioOne = radio1;
        this.spacer = spacer;
        this.optionRadioTwo = radio2;
        this.optionRadioThree = radio3;
        this.optionRadioFour = radio4;
        this.recyclerView = recycler;
        this.separatorOne = separator1;
        this.separatorTwo = separator2;
        this.optionGroup = radioGroup;
        this.overlay = overlay;
        this.loadingAnimation = loading;
        this.priceText = price;
        this.badgeImage = badge;
        this.noteText = note;
        this.tipOne = tip1;
        this.tipTwo = tip2;
        this.tipThree = tip3;
        this.tipFour = tip4;
        this.pager = pager;
        this.shadow = shadow;
        this.actionText = action;
    }

    /**
     * Returns rootLayout, the first argument. secondaryLayout has the same type but is never
     * returned here.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
