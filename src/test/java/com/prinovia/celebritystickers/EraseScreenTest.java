package com.prinovia.celebritystickers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.prinovia.celebritystickers.stickermaker.EraseActivity;
import com.prinovia.celebritystickers.stickermaker.StickerPackEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraseScreenTest {
    private static EraseActivity open(int width, int height) {
        StickerPackEditActivity.stickerBitmap = TestScreens.solid(width, height, Color.RED);
        return Robolectric.buildActivity(EraseActivity.class).setup().get();
    }

    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** One finger along the row y of the working image, from x1 to x2, with the brush offset. */
    private static void stroke(EraseActivity activity, float y, float x1, float x2) {
        View image = activity.findViewById(R.id.drawingImageView);
        float fingerY = y + activity.offset;
        touch(image, MotionEvent.ACTION_DOWN, x1, fingerY);
        touch(image, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, fingerY);
        touch(image, MotionEvent.ACTION_MOVE, x2, fingerY);
        touch(image, MotionEvent.ACTION_UP, x2, fingerY);
    }

    private static int alpha(Bitmap bitmap, int x, int y) {
        return Color.alpha(bitmap.getPixel(x, y));
    }

    @Test
    public void aStrokeClearsPixelsUndoRedoAndDoneHandsTheResultBack() {
        EraseActivity activity = open(200, 200);
        stroke(activity, 100, 20, 180);
        assertEquals(0, alpha(activity.maskBitmap, 100, 100));
        assertEquals(255, alpha(activity.maskBitmap, 100, 10));

        shadowOf(activity).clickMenuItem(R.id.action_undo);
        assertEquals(255, alpha(activity.maskBitmap, 100, 100));
        shadowOf(activity).clickMenuItem(R.id.action_redo);
        assertEquals(0, alpha(activity.maskBitmap, 100, 100));

        shadowOf(activity).clickMenuItem(R.id.action_done);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap result = StickerPackEditActivity.stickerBitmap;
        assertEquals(200, result.getWidth());
        assertEquals(200, result.getHeight());
        assertEquals(0, alpha(result, 100, 100));
        assertEquals(Color.RED, result.getPixel(100, 10));
    }

    @Test
    public void aLargeImageIsErasedOnAScaledCopyAndHandedBackWhole() {
        EraseActivity activity = open(3000, 1500);
        float scale = 3000f / activity.maskBitmap.getWidth();
        stroke(activity, activity.maskBitmap.getHeight() / 2f, 20, activity.maskBitmap.getWidth() - 20);
        shadowOf(activity).clickMenuItem(R.id.action_done);
        Bitmap result = StickerPackEditActivity.stickerBitmap;
        assertEquals(3000, result.getWidth());
        assertEquals(1500, result.getHeight());
        assertEquals(0, alpha(result, 1500, 750));
        assertEquals(Color.RED, result.getPixel(1500, (int) (10 * scale)));
    }

    @Test
    public void twoFingersPanTheImageAndAStrokeFollowsIt() {
        EraseActivity activity = open(200, 200);
        View image = activity.findViewById(R.id.drawingImageView);
        MotionEvent.PointerProperties[] pointers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        pointers[1].id = 1;
        float[][] from = {{50, 300}, {150, 300}};
        float[][] to = {{90, 300}, {190, 300}};
        touch(image, MotionEvent.ACTION_DOWN, from[0][0], from[0][1]);
        twoFingers(image, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), pointers, from);
        twoFingers(image, MotionEvent.ACTION_MOVE, pointers, to);
        twoFingers(image, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), pointers, to);
        touch(image, MotionEvent.ACTION_UP, to[0][0], to[0][1]);
        assertEquals(40f, activity.drawingImageView.getTransForm().x, 0.01f);
        assertEquals(1f, activity.drawingImageView.getCurrentZoom(), 0.01f);

        // The finger at x 140 now stands over image pixel 100.
        stroke(activity, 100, 140, 140 + 1);
        assertEquals(0, alpha(activity.maskBitmap, 100, 100));
        assertEquals(255, alpha(activity.maskBitmap, 180, 100));
    }

    private static void twoFingers(View view, int action, MotionEvent.PointerProperties[] pointers, float[][] at) {
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            coords[i].x = at[i][0];
            coords[i].y = at[i][1];
        }
        MotionEvent event = MotionEvent.obtain(0, 0, action, 2, pointers, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void theWidthBarSetsTheBrushRadius() {
        EraseActivity activity = open(200, 200);
        ((SeekBar) activity.findViewById(R.id.sb_width)).setProgress(100);
        assertEquals(60f, activity.brushView.radius, 0.01f);
    }
}
