package com.prinovia.celebritystickers.stickermaker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn over the image: the brush circle of radius, where the stroke erases, offset pixels above
 * the finger at (centerX, centerY).
 */
public class BrushImageView extends View {
    public float centerX;
    public float centerY;
    public float radius;
    public float offset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrushImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The brush is a 3-pixel red outline drawn as a stroke only, so the image inside the
        // circle stays visible.
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Screen y grows downward, so subtracting offset moves the circle up. For example, offset
        // 100 at y 500 draws it at 400. The fields are read on each draw, so a change shows only
        // after invalidate.
        canvas.drawCircle(centerX, centerY - offset, radius, paint);
    }
}
