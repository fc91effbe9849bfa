/*
 * Holds the views of the ali_login layout: a root ConstraintLayout and seven child views found by
 * id. inflate builds the layout without a parent and hands it to bind. bind looks up each id in a
 * fixed order and stops at the first one it does not find. The constructor only stores the
 * references it is given, so the check that every view exists happens in bind alone.
 */
package app.ui.sub;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.subscribe.R;

public final class ALiLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView appNameView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView bottomInfoView;

    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final TextView loginButton;

    @NonNull
    public final ImageView logoView;

    /**
     * Typed as plain View, so any view class under status_view binds.
     */
    @NonNull
    public final View statusView;

    /**
     * Stores the views without checking them; the lookups happen in bind.
     */
    public ALiLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView appNameView,
            @NonNull ImageView backButton,
            @NonNull TextView bottomInfoView,
            @NonNull CheckBox cbAgreement,
            @NonNull TextView loginButton,
            @NonNull ImageView logoView,
            @NonNull View statusView) {
        this.rootView = rootView;
        this.appNameView = appNameView;
        this.backButton = backButton;
        this.bottomInfoView = bottomInfoView;
        this.cbAgreement = cbAgreement;
        this.loginButton = loginButton;
        this.logoView = logoView;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ALiLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout params, and
        // the caller attaches the returned root itself.
        View root = inflater.inflate(R.layout.ali_login, null, false);
        return bind(root);
    }

    @NonNull
    public static ALiLoginBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was not
        // found.
        int id;
        // Any break out of this labelled block skips the return and falls through to the error
        // path below it.
        missingId: {
            id = R.id.app_name_view;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself.
            TextView appNameView = ViewBindings.findChildViewById(rootView, id);
            if (appNameView == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.bottom_info_view;
            TextView bottomInfoView = ViewBindings.findChildViewById(rootView, id);
            if (bottomInfoView == null) {
                break missingId;
            }

            id = R.id.cb_agreement;
            CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
            if (cbAgreement == null) {
                break missingId;
            }

            id = R.id.login_button;
            TextView loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.logo_view;
            ImageView logoView = ViewBindings.findChildViewById(rootView, id);
            if (logoView == null) {
                break missingId;
            }

            id = R.id.status_view;
            View statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast needs the layout root itself
            // to be a ConstraintLayout.
            return new ALiLoginBinding((ConstraintLayout) rootView, appNameView, backButton, bottomInfoView, cbAgreement, loginButton, logoView, statusView);
        }
        // getResourceName gives the full name in the form package:id/name, so the message names
        // the view.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that drops or renames one of these ids fails here, at bind time, rather than
        // later when the view is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
