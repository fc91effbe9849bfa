/*
 * Stores the views of a layout that has two ConstraintLayouts, one image and three labels. getRoot
 * returns only the first ConstraintLayout, so the secondary one is reached through its field.
 */
package app.ui.sub;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DualRootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout secondaryLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    /**
     * Here the root is the fifth parameter and the secondary layout is the sixth. Both have the
     * same type, so swapping them compiles but makes getRoot return the wrong layout.
     */
    public DualRootBinding(@NonNull AppCompatImageView image,
                           @NonNull AppCompatTextView label1,
                           @NonNull AppCompatTextView label2,
                           @NonNull AppCompatTextView label3,
                           @NonNull ConstraintLayout root,
                           @NonNull ConstraintLayout secondary) {
        this.rootLayout = root;
        this.secondaryLayout = secondary;
        this.imageView = image;
        this.labelOne = label1;
        this.labelTwo = label2;
        this.labelThree = label3;
    }

    /**
     * Always returns rootLayout. secondaryLayout is never treated as the root.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
