/*
 * Holds typed references to the views of the dialog_privacy_confirm layout. inflate builds the
 * layout with no parent and passes its root to bind. bind looks up the agree, ivClose and tvInfo
 * views by ID and returns a binding only when all three are found; otherwise it throws. getRoot
 * hands back the ConstraintLayout root for use as the dialog's content.
 */
package com.common.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.pay.R;

public final class DialogPrivacyConfirmBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView agree;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvInfo;

    public DialogPrivacyConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView agree,
            @NonNull ImageView ivClose,
            @NonNull TextView tvInfo) {
        this.rootView = rootView;
        this.agree = agree;
        this.ivClose = ivClose;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned root is the layout's own top
        // view and is not attached anywhere. Its XML layout_ attributes get no LayoutParams until
        // the caller adds it to a parent.
        View root = inflater.inflate(R.layout.dialog_privacy_confirm, null, false);
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyConfirmBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still names the first view that was
        // not found, and the error message reports that view.
        int id;
        missingId: {
            id = R.id.agree;
            TextView agree = ViewBindings.findChildViewById(rootView, id);
            if (agree == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            return new DialogPrivacyConfirmBinding((ConstraintLayout) rootView, agree, ivClose, tvInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
