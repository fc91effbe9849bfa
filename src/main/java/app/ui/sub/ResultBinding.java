/*
 * Holds the views of a result panel under a FrameLayout root: an icon, title and message text, a
 * SubLottieView animation, a button-like text view, a close image and footer text. Callers fill
 * and wire them through the fields. Construction stores references only.
 */
package app.ui.sub;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.base.subscribe.widget.SubLottieView;

public final class ResultBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    /**
     * Typed as a plain ImageView, unlike closeImage, which is an AppCompatImageView.
     */
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The animation view is held as is; starting or stopping it is up to callers.
     */
    @NonNull
    public final SubLottieView animationView;

    @NonNull
    public final AppCompatTextView messageText;

    /**
     * A text view acting as the action. Click handling is attached by callers, since the binding
     * sets no listeners.
     */
    @NonNull
    public final AppCompatTextView buttonText;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * The four AppCompatTextView parameters (title, message, button, footer) are interleaved with
     * other types. A misordered pair among them still compiles.
     */
    public ResultBinding(@NonNull FrameLayout root,
                         @NonNull ImageView icon,
                         @NonNull AppCompatTextView title,
                         @NonNull SubLottieView animation,
                         @NonNull AppCompatTextView message,
                         @NonNull AppCompatTextView button,
                         @NonNull AppCompatImageView close,
                         @NonNull AppCompatTextView footer) {
        this.rootFrame = root;
        this.iconImage = icon;
        this.titleText = title;
        this.animationView = animation;
        this.messageText = message;
        this.buttonText = button;
        this.closeImage = close;
        this.footerText = footer;
    }

    /**
     * Returns the FrameLayout root, the first constructor argument.
     */
    @Override
    public View getRoot() {
        return rootFrame;
    }
}
