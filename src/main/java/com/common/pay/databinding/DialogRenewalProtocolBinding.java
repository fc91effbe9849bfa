/*
 * Binds the dialog_renewal_protocol layout, whose single required child is the dialog_msg text
 * view. Callers either build it through inflate, optionally adding it to a parent, or pass an
 * existing root to bind.
 */
package com.common.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.pay.R;

public final class DialogRenewalProtocolBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView dialogMsg;

    public DialogRenewalProtocolBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dialogMsg) {
        this.rootView = rootView;
        this.dialogMsg = dialogMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRenewalProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the root's XML layout_ attributes become LayoutParams, but
        // attachToRoot stays false and the view is added by hand below. Because addView is called
        // on it, parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_renewal_protocol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRenewalProtocolBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dialog_msg;
            TextView dialogMsg = ViewBindings.findChildViewById(rootView, id);
            if (dialogMsg == null) {
                break missingId;
            }

            return new DialogRenewalProtocolBinding((ConstraintLayout) rootView, dialogMsg);
        }
        // Reports the resource name of the ID that was missing, as held in id when the labelled
        // block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
