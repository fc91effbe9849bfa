/*
 * Wraps a single ConstraintLayout. inflate builds it from R.layout.empty_state, and the
 * constructor just stores it for getRoot.
 */
package app.ui.sub;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.subscribe.R;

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

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view comes back detached; the caller must
        // add it to a hierarchy itself.
        View root = inflater.inflate(R.layout.empty_state, null, false);
        // The cast throws ClassCastException if the layout's root element is not a
        // ConstraintLayout.
        return new EmptyStateBinding((ConstraintLayout) root);
    }
}
