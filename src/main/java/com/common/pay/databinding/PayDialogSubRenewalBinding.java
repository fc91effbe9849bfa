/*
 * Binds the pay_dialog_sub_renewal layout: a continue text button, a close image and a content
 * text under a ConstraintLayout root. inflate builds the layout with no parent and hands the root
 * to bind. bind returns a binding only when all three views are present; otherwise it throws with
 * the missing ID's name.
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

public final class PayDialogSubRenewalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnGoOn;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvContent;

    public PayDialogSubRenewalBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnGoOn,
            @NonNull ImageView ivClose, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.btnGoOn = btnGoOn;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayDialogSubRenewalBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes from XML are not turned into
        // LayoutParams; whoever adds getRoot to a parent must supply them.
        View root = inflater.inflate(R.layout.pay_dialog_sub_renewal, null, false);
        return bind(root);
    }

    @NonNull
    public static PayDialogSubRenewalBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_go_on;
            TextView btnGoOn = ViewBindings.findChildViewById(rootView, id);
            if (btnGoOn == null) {
                break missingId;
            }

            // The resource IDs here use underscores (btn_go_on, iv_close, tv_content) while the
            // fields are camel case. DialogPrivacyConfirmBinding, in contrast, looks up its
            // same-named field under the ID ivClose.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new PayDialogSubRenewalBinding((ConstraintLayout) rootView, btnGoOn, ivClose, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
