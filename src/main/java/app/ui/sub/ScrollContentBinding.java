/*
 * Holds a NestedScrollView root, a LinearLayout and three text labels, so callers can set the text
 * through fields. getRoot returns the scroll view itself, so the scrolling container is what
 * callers attach.
 */
package app.ui.sub;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ScrollContentBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    /**
     * The root parameter is stored in scrollView, so the field name differs from the usual root
     * naming; getRoot reads that field.
     */
    public ScrollContentBinding(@NonNull NestedScrollView root,
                                @NonNull LinearLayout container,
                                @NonNull AppCompatTextView label1,
                                @NonNull AppCompatTextView label2,
                                @NonNull AppCompatTextView label3) {
        // The scroll view is both a stored field and the value getRoot returns.
        this.scrollView = root;
        this.container = container;
        this.labelOne = label1;
        this.labelTwo = label2;
        this.labelThree = label3;
    }

    @Override
    public View getRoot() {
        return scrollView;
    }
}
