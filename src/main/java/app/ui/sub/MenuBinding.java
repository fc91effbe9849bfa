/*
 * Holds a ConstraintLayout root and six text labels, so callers can set each label's text or click
 * handling directly. getRoot returns the root.
 */
package app.ui.sub;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MenuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Fields are final, so a binding always points at the views it was given when constructed.
     */
    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final AppCompatTextView labelFour;

    @NonNull
    public final AppCompatTextView labelFive;

    @NonNull
    public final AppCompatTextView labelSix;

    /**
     * There are six AppCompatTextView parameters in a row, and labelOne through labelSix follow
     * argument order exactly. A swapped pair compiles without complaint and shows text in the
     * wrong place.
     */
    public MenuBinding(@NonNull ConstraintLayout root,
                       @NonNull AppCompatTextView label1,
                       @NonNull AppCompatTextView label2,
                       @NonNull AppCompatTextView label3,
                       @NonNull AppCompatTextView label4,
                       @NonNull AppCompatTextView label5,
                       @NonNull AppCompatTextView label6) {
        this.rootLayout = root;
        this.labelOne = label1;
        this.labelTwo = label2;
        this.labelThree = label3;
        this.labelFour = label4;
        this.labelFive = label5;
        this.labelSix = label6;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
