/*
 * Stores a FrameLayout root and three text labels so callers can write status text without
 * lookups. getRoot returns the root.
 */
package app.ui.sub;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class StatusItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    /**
     * The three labels share a type and map to labelOne, labelTwo and labelThree purely by
     * position.
     */
    public StatusItemBinding(@NonNull FrameLayout root,
                             @NonNull AppCompatTextView label1,
                             @NonNull AppCompatTextView label2,
                             @NonNull AppCompatTextView label3) {
        this.rootFrame = root;
        this.labelOne = label1;
        this.labelTwo = label2;
        this.labelThree = label3;
    }

    @Override
    public View getRoot() {
        return rootFrame;
    }
}
