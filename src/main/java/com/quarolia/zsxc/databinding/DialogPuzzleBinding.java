/*
 * Binds the dialog_puzzle layout, a ConstraintLayout root with one AppCompatTextView, puzzleText.
 * The inflate overloads create the tree and call bind, which finds that text by ID and throws a
 * NullPointerException naming it if it is absent.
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
import com.quarolia.zsxc.R;

public final class DialogPuzzleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView puzzleText;

  public DialogPuzzleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView puzzleText) {
    this.rootView = rootView;
    this.puzzleText = puzzleText;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is a separate addView, so the root is in parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPuzzleBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always leaves id as puzzle_text.
    missingId: {
      id = R.id.puzzle_text;
      AppCompatTextView puzzleText = ViewBindings.findChildViewById(rootView, id);
      if (puzzleText == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout root.
      return new DialogPuzzleBinding((ConstraintLayout) rootView, puzzleText);
    }
    // getResourceName gives the ID's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
