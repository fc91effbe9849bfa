/*
 * Holds the views of a product item: a ConstraintLayout root, a LinearLayoutCompat container, text
 * views of several kinds, a Lottie animation view and a divider. Callers write titles, prices and
 * labels straight into these fields. Construction only stores references, and getRoot returns the
 * root.
 */
package app.ui.sub;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.base.subscribe.widget.FontTextview;

public final class ProductItemAltBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayoutCompat container;

    /**
     * A FontTextview from the project's widget package. Four fields use this type, so its own text
     * styling applies to the title, subtitle, price and footer.
     */
    @NonNull
    public final FontTextview titleText;

    /**
     * The hint is a plain TextView, unlike the other text fields, so only standard TextView
     * features are guaranteed.
     */
    @NonNull
    public final TextView hintText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final FontTextview subtitleText;

    @NonNull
    public final FontTextview priceText;

    /**
     * A text view, not a Button; callers attach click listeners to it directly.
     */
    @NonNull
    public final AppCompatTextView buttonText;

    @NonNull
    public final FontTextview footerText;

    /**
     * The animation view is stored without a composition or playback set up; callers must load and
     * play it.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final View divider;

    /**
     * Fourteen positional parameters, several sharing a type. The three AppCompatTextView labels
     * come consecutively, and FontTextview arguments appear at positions three, nine, ten and
     * twelve. A swap between same-typed arguments compiles and misplaces content.
     */
    public ProductItemAltBinding(@NonNull ConstraintLayout root,
                                 @NonNull LinearLayoutCompat container,
                                 @NonNull FontTextview title,
                                 @NonNull TextView hint,
                                 @NonNull ConstraintLayout content,
                                 @NonNull AppCompatTextView label1,
                                 @NonNull AppCompatTextView label2,
                                 @NonNull AppCompatTextView label3,
                                 @NonNull FontTextview subtitle,
                                 @NonNull FontTextview price,
                                 @NonNull AppCompatTextView button,
                                 @NonNull FontTextview footer,
                                 @NonNull LottieAnimationView lottieAnimationView,
                                 @NonNull View divider) {
        this.rootLayout = root;
        this.container = container;
        this.titleText = title;
        this.hintText = hint;
        this.contentLayout = content;
        this.labelOne = label1;
        this.labelTwo = label2;
        this.labelThree = label3;
        this.subtitleText = subtitle;
        this.priceText = price;
        this.buttonText = button;
        this.footerText = footer;
        this.animationView = lottieAnimationView;
        this.divider = divider;
    }

    /**
     * Returns the root ConstraintLayout; the inner container and content layouts are reachable
     * only through their fields.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
