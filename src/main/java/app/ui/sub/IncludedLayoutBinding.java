/*
 * Holds two views of an included block: its ConstraintLayout root and a retry text view. The
 * caller passes both in, since this class has no lookup of its own. getRoot returns that root.
 */
package app.ui.sub;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The network-error block included into fragment_open_record_layout; only its retry button is kept.
 */
public final class IncludedLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView tvNetErrRetry;

    /**
     * Parameter order is the retry view first, then the root, the reverse of the field order.
     */
    public IncludedLayoutBinding(@NonNull AppCompatTextView tvNetErrRetry,
                                 @NonNull ConstraintLayout root) {
        this.tvNetErrRetry = tvNetErrRetry;
        this.rootLayout = root;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
