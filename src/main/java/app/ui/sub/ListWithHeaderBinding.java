/*
 * Combines a ConstraintLayout root, a nested binding for a header and a RecyclerView. Header views
 * are therefore reached one level deeper, through headerBinding.
 */
package app.ui.sub;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListWithHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Holds another binding object rather than a View, so header views are accessed through its
     * fields instead of directly.
     */
    @NonNull
    public final IncludedLayoutBinding headerBinding;

    /**
     * The list shows nothing until callers set an adapter and a layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public ListWithHeaderBinding(@NonNull ConstraintLayout root,
                                 @NonNull IncludedLayoutBinding header,
                                 @NonNull RecyclerView recyclerView) {
        this.rootLayout = root;
        this.headerBinding = header;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
