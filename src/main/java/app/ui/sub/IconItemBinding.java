/*
 * Pairs a ConstraintLayout root with one image view so callers can set an icon without a lookup.
 * getRoot returns the root.
 */
package app.ui.sub;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Both arguments are stored unchanged, and no check is made that the image belongs to the
     * root.
     */
    public IconItemBinding(@NonNull ConstraintLayout root,
                           @NonNull AppCompatImageView iconImage) {
        this.rootLayout = root;
        this.iconImage = iconImage;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
