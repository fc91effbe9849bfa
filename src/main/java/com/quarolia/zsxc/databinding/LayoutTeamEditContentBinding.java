/*
 * Binds the layout_team_edit_content layout, a FrameLayout root holding one required EditText. The
 * single inflate call creates the tree with no parent, looks up that EditText itself instead of
 * delegating to a bind method, and throws with its resource name if it is absent.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarolia.zsxc.R;

public final class LayoutTeamEditContentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final EditText contentInput;

    /**
     * contentInput and the root again, under the names other callers read them by.
     */
    @NonNull
    public final EditText editText;

    @NonNull
    public final EditText editTeamCode;

    @NonNull
    public final FrameLayout rootLayout;

    public LayoutTeamEditContentBinding(@NonNull FrameLayout rootView,
            @NonNull EditText contentInput) {
        this.rootView = rootView;
        this.contentInput = contentInput;
        this.editText = contentInput;
        this.editTeamCode = contentInput;
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTeamEditContentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root receives no layout params from a parent and is returned
        // detached.
        View root = inflater.inflate(R.layout.layout_team_edit_content, null, false);
        int id = R.id.contentInput;
        EditText contentInput = ViewBindings.findChildViewById(root, id);
        if (contentInput == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a FrameLayout or this cast throws ClassCastException. The constructor
        // then fills the alias fields from these two views.
        return new LayoutTeamEditContentBinding((FrameLayout) root, contentInput);
    }
}
