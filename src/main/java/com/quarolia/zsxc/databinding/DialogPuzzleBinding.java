package com.quarolia.zsxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Puzzle dialog binding exposing one text view, puzzleText, under a ConstraintLayout root.
 */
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

  /**
   * Returns the ConstraintLayout given to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
