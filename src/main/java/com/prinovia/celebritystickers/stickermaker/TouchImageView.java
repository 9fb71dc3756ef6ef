/*
 * Holds one Matrix as the image transform and edits it in place from touch input. The
 * ScaleGestureDetector post-scales the matrix around the pinch focus. onTouchEvent post-translates
 * it by how far the mean finger position moved since the previous event. getCurrentZoom and
 * getTransForm read the scale and translation back out of the same matrix.
 */
package com.prinovia.celebritystickers.stickermaker;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that draws its bitmap through a matrix: a pinch zooms, two fingers pan, and one
 * finger pans only while setPan(true). It starts at zoom 1 and translation 0.
 */
public class TouchImageView extends AppCompatImageView {
    private final Matrix matrix = new Matrix();
    private final PointF lastFocus = new PointF();
    private final ScaleGestureDetector scaleDetector;
    /**
     * False by default; a one-finger drag then only updates lastFocus and leaves the image where
     * it is.
     */
    private boolean pan;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        // setImageMatrix is called again after every change to the matrix so that the view redraws
        // with it.
        setImageMatrix(matrix);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // postScale applies on top of the existing transform, so zoom compounds: a factor
                // of 1.1 twice from zoom 1 gives 1.21.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setPan(boolean pan) {
        this.pan = pan;
    }

    public float getCurrentZoom() {
        // MSCALE_X equals the zoom because this class only ever scales and translates the matrix,
        // never rotates it.
        return value(Matrix.MSCALE_X);
    }

    public PointF getTransForm() {
        return new PointF(value(Matrix.MTRANS_X), value(Matrix.MTRANS_Y));
    }

    private float value(int index) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[index];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // The focus is the mean of the fingers that stay down.
        int lifted = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float x = 0;
        float y = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != lifted) {
                x += event.getX(i);
                y += event.getY(i);
                count++;
            }
        }
        x /= count;
        y /= count;
        // Moves with two or more fingers always pan; a one-finger move pans only while pan is
        // true.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && (event.getPointerCount() > 1 || pan)) {
            matrix.postTranslate(x - lastFocus.x, y - lastFocus.y);
            setImageMatrix(matrix);
        }
        // lastFocus is updated on every event, including down and up, so each move translates only
        // by the change since the previous event.
        lastFocus.set(x, y);
        return true;
    }
}
