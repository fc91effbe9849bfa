// Stand-in for uCrop (com.github.yalantis:ucrop, not on Maven Central): result of cropAndSaveImage, on the main looper.
package com.yalantis.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {
    /** The cropped image was written to resultUri; offsets are the crop's top-left corner in the source image. */
    void onCropSuccess(Uri resultUri, int imageWidth, int imageHeight, int offsetX, int offsetY);

    void onCropFailure(Throwable t);
}
