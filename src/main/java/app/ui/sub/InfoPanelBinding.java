/*
 * Holds a panel's title, details container, price and action views under a ConstraintLayout root,
 * so callers can write text and add detail rows directly. Construction only stores the references.
 */
package app.ui.sub;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InfoPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * A LinearLayout, so any detail rows callers add are laid out in its orientation, one after
     * another.
     */
    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView actionText;

    /**
     * The title, price and action views are all AppCompatTextView and come in that order around
     * the details layout. They are mapped only by position, so order matters.
     */
    public InfoPanelBinding(@NonNull ConstraintLayout root,
                            @NonNull AppCompatTextView title,
                            @NonNull LinearLayout details,
                            @NonNull AppCompatTextView price,
                            @NonNull AppCompatTextView action) {
        this.rootLayout = root;
        this.titleText = title;
        this.detailsLayout = details;
        this.priceText = price;
        this.actionText = action;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
