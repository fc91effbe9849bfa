/*
 * Holds the already-located views of a card so callers can fill images and text without repeated
 * lookups. The constructor only stores the references it receives, and getRoot hands back the
 * LinearLayout that serves as the root.
 */
package app.ui.sub;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class CardGridBinding implements ViewBinding {
    /**
     * NonNull is a lint annotation only. The constructor performs no null check, so a null
     * argument would be stored as is.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageLeft;

    @NonNull
    public final AppCompatImageView imageRight;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Typed as a plain View, so only generic View operations such as visibility are available
     * without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * Arguments map to fields purely by position. Four AppCompatTextView parameters share a type,
     * so swapping any two still compiles and silently puts text in the wrong view.
     */
    public CardGridBinding(@NonNull LinearLayout root,
                           @NonNull AppCompatImageView imageLeft,
                           @NonNull AppCompatImageView imageRight,
                           @NonNull AppCompatTextView label1,
                           @NonNull AppCompatTextView label2,
                           @NonNull AppCompatTextView label3,
                           @NonNull ShapeableImageView avatar,
                           @NonNull ConstraintLayout content,
                           @NonNull AppCompatTextView footer,
                           @NonNull View divider) {
        this.rootLayout = root;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.labelOne = label1;
        this.labelTwo = label2;
        this.labelThree = label3;
        // The avatar is a ShapeableImageView, so shape and stroke settings from the Material
        // library can be applied through this field.
        this.avatarImage = avatar;
        this.contentLayout = content;
        this.footerText = footer;
        this.divider = divider;
    }

    /**
     * Returns the first constructor argument, which is the view callers attach to a parent or set
     * as content.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
