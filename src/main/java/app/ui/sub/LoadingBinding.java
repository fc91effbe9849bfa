/*
 * Exposes a ConstraintLayout root with an icon, a ProgressBar, a message label and a FrameLayout
 * container, so callers can drive progress and text through one object. It stores views only, and
 * getRoot returns the root.
 */
package app.ui.sub;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * The bar's progress and visibility live in the view itself; this class keeps no copy.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView messageText;

    /**
     * A FrameLayout that callers may fill with child views; the binding adds none itself.
     */
    @NonNull
    public final FrameLayout containerFrame;

    /**
     * Each parameter has a distinct type, so a misordered call fails to compile rather than
     * binding the wrong view.
     */
    public LoadingBinding(@NonNull ConstraintLayout root,
                          @NonNull AppCompatImageView icon,
                          @NonNull ProgressBar progress,
                          @NonNull AppCompatTextView message,
                          @NonNull FrameLayout container) {
        this.rootLayout = root;
        this.iconImage = icon;
        this.progressBar = progress;
        this.messageText = message;
        this.containerFrame = container;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
