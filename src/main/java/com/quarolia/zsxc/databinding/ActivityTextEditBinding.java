/*
 * Connects the text edit screen's layout to a title label, a Material text input and a toolbar.
 * bind looks up the three ids in order under the root, throws naming the first one missing, and
 * otherwise builds the binding.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.product.base.ui.AppToolBar;
import com.product.base.ui.FontTextView;
import com.quarolia.zsxc.R;

public final class ActivityTextEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FontTextView titleText;

    @NonNull
    public final TextInputEditText editText;

    @NonNull
    public final AppToolBar toolbar;

    public ActivityTextEditBinding(@NonNull ConstraintLayout rootView,
        @NonNull FontTextView titleText, @NonNull TextInputEditText editText,
        @NonNull AppToolBar toolbar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.editText = editText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTextEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTextEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so the root, not the parent, comes back for bind; addView attaches it
        // on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_text_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTextEditBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so a break leaves it on the missing view.
        missingId: {
            id = R.id.title_text;
            FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.edit_text;
            // Cast to TextInputEditText on assignment, so an edit_text element of another EditText
            // class throws ClassCastException.
            TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root element must be a ConstraintLayout or this cast throws.
            return new ActivityTextEditBinding((ConstraintLayout) rootView, titleText, editText,
                toolbar);
        }
        // Example: missing edit_text and toolbar yields a message naming only edit_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
