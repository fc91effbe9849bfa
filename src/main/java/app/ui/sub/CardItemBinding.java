/*
 * Keeps references to a card item's views so callers can set an image and a title without lookups.
 * getRoot exposes the FrameLayout root.
 */
package app.ui.sub;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Only stores the references. Nothing is inflated or searched here, so the views must already
     * exist when this is called.
     */
    public CardItemBinding(@NonNull FrameLayout root,
                           @NonNull LinearLayout content,
                           @NonNull AppCompatImageView image,
                           @NonNull AppCompatTextView title) {
        this.rootFrame = root;
        this.contentLayout = content;
        this.imageView = image;
        this.titleText = title;
    }

    /**
     * The FrameLayout is returned, not the inner LinearLayout, so callers attach the outermost
     * view.
     */
    @Override
    public View getRoot() {
        return rootFrame;
    }
}
