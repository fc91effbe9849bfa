package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Loading fragment binding: a FrameLayout root holding a single loadingImage, both set once in the
 * constructor.
 */
public final class FragmentLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView loadingImage;

  public FragmentLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView loadingImage) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
