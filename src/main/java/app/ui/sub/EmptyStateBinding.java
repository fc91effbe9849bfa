package app.ui.sub;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root is bound, so no child view is reachable through this binding.
 */
public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public EmptyStateBinding(@NonNull ConstraintLayout root) {
        this.rootLayout = root;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
