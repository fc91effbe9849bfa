/*
 * Wraps a single ConstraintLayout. inflate builds it from R.layout.placeholder, and the
 * constructor stores it for getRoot.
 */
package app.ui.sub;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.subscribe.R;

public final class PlaceholderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public PlaceholderBinding(@NonNull ConstraintLayout root) {
        this.rootLayout = root;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view comes back unattached; the caller is
        // responsible for adding it to a hierarchy.
        View root = inflater.inflate(R.layout.placeholder, null, false);
        // Throws ClassCastException if the inflated root is not a ConstraintLayout.
        return new PlaceholderBinding((ConstraintLayout) root);
    }
}
