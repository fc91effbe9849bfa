/*
 * Typed holder for the dialog_pay_auto_renewal_notice layout: the root ConstraintLayout and its
 * confirm and msg text views. bind finds both children by id and returns the holder, or throws
 * naming the first missing id. inflate inflates the layout without a parent and passes the root to
 * bind.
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

public final class DialogPayAutoRenewalNoticeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView msg;

    public DialogPayAutoRenewalNoticeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView confirm,
            @NonNull TextView msg) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.msg = msg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPayAutoRenewalNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_pay_auto_renewal_notice, null, false);
        return bind(root);
    }

    @NonNull
    public static DialogPayAutoRenewalNoticeBinding bind(@NonNull View rootView) {
        // Tracks the current lookup so the error after the block can name it.
        int id;
        // Breaking out of this block skips the return and falls through to the exception.
        missingId: {
            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.msg;
            TextView msg = ViewBindings.findChildViewById(rootView, id);
            if (msg == null) {
                break missingId;
            }

            return new DialogPayAutoRenewalNoticeBinding((ConstraintLayout) rootView, confirm, msg);
        }
        // If confirm is missing, id is still R.id.confirm, so the message names confirm even when
        // msg is missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
