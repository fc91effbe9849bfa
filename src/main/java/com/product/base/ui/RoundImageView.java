/*
 * Image view that paints its picture inside a circle. onMeasure forces a square of the smaller
 * side and stores half of it in radius. onDraw turns the drawable into a bitmap and fills a circle
 * of that radius through a shader, so it depends on the last measure pass.
 */
package com.product.base.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {


    public void setUseUnitDip(boolean isUseDip) {
    }

    /**
     * Circle radius in pixels, written by onMeasure and read by onDraw; zero until the first
     * measure.
     */
    public float radius;

    protected RoundImageView() {
        super(null);
    }

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //求出传入的尺寸宽高最小值
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int miniSize = Math.min(widthSize, heightSize);

        // Integer division happens before the float conversion, so odd sides lose the half pixel:
        // a 101 by 80 spec gives miniSize 80 and radius 40, and a side of 81 also gives 40.
        radius = miniSize / 2 - 0f;
        setMeasuredDimension(miniSize, miniSize); //这里将控件大小设置成最小的宽度。
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }
        //Get Bitmap
        Drawable drawable = getDrawable();

        Bitmap b = null;
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                b = ((BitmapDrawable) drawable).getBitmap();
            } else {
                // Drawables other than bitmaps are rendered at their intrinsic size, or at the
                // view size when they report none, kept at 1 or more because createBitmap rejects
                // zero.
                int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(getWidth(), 1);
                int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(getHeight(), 1);
                try {
                    b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    Canvas canvas1 = new Canvas(b);
                    drawable.setBounds(0, 0, w, h);
                    drawable.draw(canvas1);
                } catch (OutOfMemoryError e) {
                    //Out of Memory
                }
            }
        }
        // b is null after an out-of-memory failure or when the BitmapDrawable had no bitmap; the
        // paint then has no shader, and a plain circle in its default color is drawn.
        Paint paint = new Paint();
        if (b != null) {
            // CLAMP shading does not scale the bitmap: pixels map one to one from the top-left,
            // and edge pixels stretch outward where the bitmap is smaller than the circle.
            BitmapShader bitmapShader = new BitmapShader(b, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(bitmapShader);
        }
        canvas.drawCircle(0 + radius, 0 + radius, radius, paint);
    }
}
