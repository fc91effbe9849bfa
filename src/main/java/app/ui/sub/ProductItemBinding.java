/*
 * Holds the views of a product item: a ConstraintLayout root, a LinearLayoutCompat container, text
 * views, a Lottie animation view and a divider. Callers set titles, prices and labels directly
 * through these fields. The constructor only stores references, and getRoot returns the root.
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

public final class ProductItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayoutCompat container;

    /**
     * A FontTextview, the project's own text view. The title, subtitle, price and footer all share
     * this type and any styling it applies.
     */
    @NonNull
    public final FontTextview titleText;

    /**
     * The hint is typed as a plain TextView rather than an AppCompat or FontTextview, so only
     * standard TextView behaviour applies.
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
     * Although it is named as a button, this is a text view; callers make it clickable by
     * attaching a listener to it.
     */
    @NonNull
    public final AppCompatTextView buttonText;

    @NonNull
    public final FontTextview footerText;

    /**
     * The animation view has nothing loaded or playing when stored; callers set its animation and
     * start it.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final View divider;

    /**
     * Arguments map to fields only by position. The three consecutive AppCompatTextView labels and
     * the FontTextview arguments at positions three, nine, ten and twelve can be swapped without a
     * compile error.
     */
    public ProductItemBinding(@NonNull ConstraintLayout root,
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
     * Returns the root passed first; the container and content layouts are not roots.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
