// Stand-in for uCrop: shows the source image and crops it to the part the view shows (the whole image when it
// fits, or when the view is not laid out yet), then writes the result to the output Uri. No gestures.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GestureCropImageView extends ImageView {
    private static final int MAX_SIDE = 4096;

    private Bitmap source;
    private Uri outputUri;
    private Exception loadError;

    public GestureCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /**
     * Decodes on the calling thread and reports no load failure here: the error is kept and handed
     * to onCropFailure at crop time, whereas uCrop loads in the background and reports failure to
     * its transform listener.
     */
    public void setImageUri(Uri inputUri, Uri outputUri) {
        this.outputUri = outputUri;
        try {
            source = decode(inputUri);
            loadError = null;
            setImageBitmap(source);
        } catch (Exception e) {
            source = null;
            loadError = e;
        }
    }

    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Bitmap src = source;
        if (src == null) {
            Exception e = loadError != null ? loadError : new IllegalStateException("no image set");
            main.post(() -> callback.onCropFailure(e));
            return;
        }
        // The crop is just the image part the view shows, with no crop frame or aspect ratio as
        // uCrop applies.
        Rect crop = visibleRect(src);
        Uri out = outputUri;
        new Thread(() -> {
            try {
                Bitmap cropped = Bitmap.createBitmap(src, crop.left, crop.top, crop.width(), crop.height());
                try (OutputStream os = "file".equals(out.getScheme())
                        ? new FileOutputStream(out.getPath())
                        : getContext().getContentResolver().openOutputStream(out)) {
                    if (os == null || !cropped.compress(format, quality, os)) {
                        throw new IOException("cannot write " + out);
                    }
                }
                main.post(() -> callback.onCropSuccess(out, crop.width(), crop.height(), crop.left, crop.top));
            } catch (Exception e) {
                main.post(() -> callback.onCropFailure(e));
            }
        }, "ucrop").start();
    }

    /** The part of the bitmap inside the view's bounds, in bitmap pixels. */
    private Rect visibleRect(Bitmap src) {
        Rect whole = new Rect(0, 0, src.getWidth(), src.getHeight());
        Matrix inverse = new Matrix();
        if (getWidth() == 0 || getHeight() == 0 || !getImageMatrix().invert(inverse)) {
            return whole;
        }
        RectF r = new RectF(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        inverse.mapRect(r);
        Rect rect = new Rect();
        r.round(rect);
        return rect.intersect(whole) && !rect.isEmpty() ? rect : whole;
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / opts.inSampleSize > MAX_SIDE) {
            opts.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, opts);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + uri);
        }
        return bitmap;
    }
}
