/*
 * inflate builds R.layout.tab_item and binds three text views by ID. It fails fast with a
 * NullPointerException that names the first ID it could not find. The constructor alone just
 * stores views it is given.
 */
package app.ui.sub;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.subscribe.R;

public final class TabItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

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

    @NonNull
    public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root unattached; the caller
        // adds it to a hierarchy.
        View root = inflater.inflate(R.layout.tab_item, null, false);
        // id is reassigned before each lookup, so a failed lookup leaves it holding the missing
        // ID. For example, if tv_bind_info and tv_bind_cancel are found but tv_bind_confirm is
        // not, id ends as R.id.tv_bind_confirm.
        int id = R.id.tv_bind_info;
        AppCompatTextView info = ViewBindings.findChildViewById(root, id);
        if (info != null) {
            id = R.id.tv_bind_cancel;
            AppCompatTextView cancel = ViewBindings.findChildViewById(root, id);
            if (cancel != null) {
                id = R.id.tv_bind_confirm;
                AppCompatTextView confirm = ViewBindings.findChildViewById(root, id);
                if (confirm != null) {
                    // Reached only when all three lookups succeed. The cast throws
                    // ClassCastException if the layout root is not a FrameLayout.
                    return new TabItemBinding((FrameLayout) root, info, cancel, confirm);
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name, so the message shows a
        // readable name rather than a number.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
