/*
 * Gives typed access to the feedback dialog's FrameLayout root, its icon image, and its title,
 * content and submit texts. Both inflate overloads build the tree from dialog_feedback and pass it
 * to bind. A caller that already has an inflated root can call bind directly. bind resolves the
 * four children by ID in a fixed order, then hands them with the root to the constructor, which
 * only stores them. If the layout lacks any of those IDs, bind throws, so it never returns a
 * binding with a child unset.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quarolia.zsxc.R;

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView submitText;

  /**
   * Public, so a binding can also be built from views found elsewhere; nothing here checks that
   * the children sit under rootView.
   */
  public DialogFeedbackBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView contentText,
      @NonNull AppCompatTextView submitText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.contentText = contentText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root. Parent, if
    // given, only supplies layout params, and attaching happens in the step below.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing ID; with
    // icon_view present and title_text absent, the message names title_text.
    missingId: {
      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_text;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.submit_text;
      AppCompatTextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }
      // The cast needs the layout root to be a FrameLayout; any other root type fails with
      // ClassCastException.
      return new DialogFeedbackBinding((FrameLayout) rootView, iconView, titleText, contentText,
          submitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
