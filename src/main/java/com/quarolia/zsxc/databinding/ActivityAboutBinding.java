/*
 * Connects the about screen's layout to typed view fields. Both inflate overloads end in bind,
 * which looks up seven required children under the root. It stops and throws at the first one it
 * cannot find; otherwise it passes all seven to the constructor. A binding that exists therefore
 * has every field set to a non-null view, and since the fields are final it stays tied to the one
 * view tree it was built from.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.product.base.ui.AppToolBar;
import com.product.base.ui.FontTextView;
import com.quarolia.zsxc.R;

public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FontTextView contactText;

    @NonNull
    public final FontTextView titleText;

    @NonNull
    public final FontTextView versionText;

    @NonNull
    public final AppToolBar toolbar;

    @NonNull
    public final AppCompatTextView infoText;

    @NonNull
    public final AppCompatTextView linkText;

    @NonNull
    public final AppCompatTextView appVersion;

    public ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull FontTextView contactText,
        @NonNull FontTextView titleText, @NonNull FontTextView versionText,
        @NonNull AppToolBar toolbar, @NonNull AppCompatTextView infoText,
        @NonNull AppCompatTextView linkText,
        @NonNull AppCompatTextView appVersion) {
        this.rootView = rootView;
        this.contactText = contactText;
        this.titleText = titleText;
        this.versionText = versionText;
        this.toolbar = toolbar;
        this.infoText = infoText;
        this.linkText = linkText;
        this.appVersion = appVersion;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflated root gets no layout params generated from a
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to true would return the parent instead of the new root, so
        // attaching is left to addView here and bind always receives the layout's own root. A true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup stores its id before searching, so a break out of this block leaves id
        // holding the first missing view in lookup order, which the code after the block reports.
        missingId: {
            id = R.id.contact_text;
            FontTextView contactText = ViewBindings.findChildViewById(rootView, id);
            if (contactText == null) {
                break missingId;
            }

            id = R.id.title_text;
            FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.version_text;
            FontTextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.info_text;
            AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.link_text;
            AppCompatTextView linkText = ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }

            id = R.id.app_version;
            AppCompatTextView appVersion = ViewBindings.findChildViewById(rootView, id);
            if (appVersion == null) {
                break missingId;
            }
            // The cast needs the layout's root element to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new ActivityAboutBinding((ConstraintLayout) rootView, contactText, titleText,
                versionText, toolbar, infoText, linkText, appVersion);
        }
        // getResourceName gives the id's package:type/name text, so the message reads like
        // com.quarolia.zsxc:id/contact_text rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
