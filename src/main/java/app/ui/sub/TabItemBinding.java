package app.ui.sub;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Same shape as StatusItemBinding, but the two types are distinct and not interchangeable.
 */
public final class TabItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    /**
     * The three labels share a type, so passing them in another order still compiles.
     */
    public TabItemBinding(@NonNull FrameLayout root,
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
