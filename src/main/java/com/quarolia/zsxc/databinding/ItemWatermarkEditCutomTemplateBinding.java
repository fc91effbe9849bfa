package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;
import com.quarolia.zsxc.R;

public final class ItemWatermarkEditCutomTemplateBinding implements ViewBinding {
  @NonNull
  public final FontTextView rootView;

  @NonNull
  public final FontTextView subtitleText;

  public ItemWatermarkEditCutomTemplateBinding(@NonNull FontTextView rootView,
      @NonNull FontTextView subtitleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final FontTextView getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching to parent unless attachToParent is set. Otherwise the parent only
   * supplies layout params, and the caller adds the view.
   */
  @NonNull
  public static ItemWatermarkEditCutomTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_watermark_edit_cutom_template, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    if (attachToParent) {
      parent.addView(root);
    }

    // The layout's root is the title itself, so subtitleText and rootView are one object. A root of
    // any other type fails this cast.
    FontTextView subtitleText = (FontTextView) root;

    return new ItemWatermarkEditCutomTemplateBinding((FontTextView) root, subtitleText);
  }
}
