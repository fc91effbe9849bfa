package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root and its photoImage, both supplied by the caller. This class
 * neither inflates nor looks up views.
 */
public final class ItemPhotoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView photoImage;

    public ItemPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView photoImage) {
        this.rootView = rootView;
        this.photoImage = photoImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
