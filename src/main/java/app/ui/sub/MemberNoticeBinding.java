/*
 * Binds the member_notice layout: a root ConstraintLayout holding a back button and a status view.
 * inflate creates the layout without a parent and hands it to bind. bind looks up back_button and
 * then status_view, and throws a NullPointerException that names the first id it does not find.
 */
package app.ui.sub;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.subscribe.R;

public final class MemberNoticeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final View statusView;

    public MemberNoticeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backButton,
            @NonNull View statusView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.member_notice, null, false);
        return bind(root);
    }

    @NonNull
    public static MemberNoticeBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so after a break it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.status_view;
            View statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            // Both views were found; this cast needs the layout root itself to be a
            // ConstraintLayout.
            return new MemberNoticeBinding((ConstraintLayout) rootView, backButton, statusView);
        }
        // getResourceName gives package:id/name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
