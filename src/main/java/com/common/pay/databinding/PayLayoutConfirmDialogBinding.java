/*
 * Binds a confirm dialog layout with cancel and OK text buttons and a message text under a
 * ConstraintLayout root. inflate creates the layout detached and passes its root to bind. bind
 * checks the three IDs in the order cancel, message, OK and throws at the first one absent, so a
 * returned binding always holds all three views.
 */
package com.common.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.pay.R;

public final class PayLayoutConfirmDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView confirmCancelBtn;

    @NonNull
    public final TextView confirmMessage;

    @NonNull
    public final TextView confirmOkBtn;

    public PayLayoutConfirmDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView confirmCancelBtn,
            @NonNull TextView confirmMessage,
            @NonNull TextView confirmOkBtn) {
        this.rootView = rootView;
        this.confirmCancelBtn = confirmCancelBtn;
        this.confirmMessage = confirmMessage;
        this.confirmOkBtn = confirmOkBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayLayoutConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // attachToRoot false with a null parent returns the layout's own root, which the caller
        // must add to a window or parent itself.
        View root = inflater.inflate(R.layout.pay_layout_confirm_dialog, null, false);
        return bind(root);
    }

    @NonNull
    public static PayLayoutConfirmDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.confirm_cancel_btn;
            TextView confirmCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmCancelBtn == null) {
                break missingId;
            }

            id = R.id.confirm_message;
            TextView confirmMessage = ViewBindings.findChildViewById(rootView, id);
            if (confirmMessage == null) {
                break missingId;
            }

            id = R.id.confirm_ok_btn;
            TextView confirmOkBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmOkBtn == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new PayLayoutConfirmDialogBinding((ConstraintLayout) rootView, confirmCancelBtn, confirmMessage, confirmOkBtn);
        }
        // getResourceName turns the int ID into its package:id/name form for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
