/*
 * Uses its own Matrix as the image matrix. setBitMap resets it to fit the bitmap centred in the
 * view, the scale detector compounds pinch scaling around the fingers' focus, and single-finger
 * moves add translation. Because the view may have no size yet when the bitmap is set,
 * onSizeChanged fits the current bitmap again when the view first gets a width.
 */
package com.syvilio.tabscanap.widget.hardcustom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/** An image that fits the view at first and is enlarged with two fingers and moved with one. */
public class ZoomImageView extends AppCompatImageView {
    public ZoomListener zoomListener;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public ZoomImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each pinch step multiplies the current scale, and no bound is applied to the
                // accumulated value.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setBitMap(Bitmap bitmap) {
        setImageBitmap(bitmap);
        matrix.reset();
        // Fitting needs the view size; at width 0 the matrix stays the identity and onSizeChanged
        // fits it later.
        if (getWidth() > 0 && bitmap.getWidth() > 0) {
            // The smaller ratio keeps the whole image visible: a 1000×500 bitmap in a 400×400 view
            // gives min(0.4, 0.8) = 0.4, so the image is 400×200 and is moved by (0, 100) to
            // centre it.
            float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
            matrix.postScale(scale, scale);
            matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        }
        setImageMatrix(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first change from zero width fits again, so later size changes keep the user's
        // zoom and pan.
        if (oldw == 0 && w > 0 && getDrawable() instanceof BitmapDrawable) {
            setBitMap(((BitmapDrawable) getDrawable()).getBitmap());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // When one of two fingers lifts, the last point moves to the finger that stays (index 1 if
        // finger 0 left, else index 0), so the next move does not jump by the gap between them.
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            int keep = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(keep);
            lastY = event.getY(keep);
        }
        // Pans only with one finger and no scale in progress; every such event, including the
        // first down, updates the last point, so the first move's delta starts at the touch point.
        if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                setImageMatrix(matrix);
            }
            lastX = event.getX();
            lastY = event.getY();
        }
        // Consumes every touch so the whole gesture stays with this view.
        return true;
    }

    /** The screen showing the image. */
    public interface ZoomListener {
    }
}
