/*
 * Binds the fragment_loading layout to its two views. inflate creates the tree and calls bind,
 * which finds loading_pre by ID and throws a NullPointerException naming it when it is absent.
 * Otherwise bind passes the FrameLayout root and that image to the constructor.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quarolia.zsxc.R;

/**
 * Loading fragment binding: a FrameLayout root holding a single loadingPre, both set once in the
 * constructor.
 */
public final class FragmentLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView loadingPre;

  public FragmentLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView loadingPre) {
    this.rootView = rootView;
    this.loadingPre = loadingPre;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached; a requested attach goes through addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_pre;
      ImageView loadingPre = ViewBindings.findChildViewById(rootView, id);
      if (loadingPre == null) {
        break missingId;
      }
      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new FragmentLoadingBinding((FrameLayout) rootView, loadingPre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
