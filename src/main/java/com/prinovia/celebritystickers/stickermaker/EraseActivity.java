/*
 * Lets the user erase parts of the shared sticker bitmap with a finger-drawn brush, then hands the
 * edited bitmap back through the same static field. onCreate binds the views, sizes the image area
 * to the screen and calls initBitmaps. initBitmaps fits the source to that area, keeps a copy in
 * baseBitmap and shows maskBitmap, a working copy that strokes paint transparent pixels onto.
 * DrawTouchListener turns touches into image coordinates and builds Path strokes, while undo, redo
 * and redrawStrokes rebuild maskBitmap from baseBitmap plus the stroke history. The done action
 * carries the erased areas onto the full-size source when it was shrunk, then returns RESULT_OK.
 */
package com.prinovia.celebritystickers.stickermaker;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prinovia.celebritystickers.R;

import java.util.ArrayList;
import java.util.Vector;

public class EraseActivity extends AppCompatActivity {
    public TouchImageView drawingImageView;
    public BrushImageView brushView;
    /**
     * Stroke widths in image pixels, kept index-for-index with strokes; every add and remove
     * changes both lists together.
     */
    public Vector<Integer> strokeWidths = new Vector<>();
    /**
     * Set once any point of the current stroke lands strictly inside maskBitmap; a stroke that
     * never does is discarded on release.
     */
    public boolean strokeInBounds;
    public int strokeWidth;
    public float touchX;
    public float touchY;
    public Path currentPath;
    /**
     * 0 when idle, 1 while a one-finger stroke is being drawn, 2 while events go to the image view
     * for panning or zooming.
     */
    public int touchState = 0;
    public RelativeLayout imageContainer;
    public int imageWidth;
    public int imageHeight;
    /**
     * Bitmap shown in drawingImageView: baseBitmap with the recorded strokes and the stroke in
     * progress painted over it as cleared pixels.
     */
    public Bitmap maskBitmap;
    public Bitmap sourceBitmap;
    public Bitmap resultBitmap;
    public Bitmap scaledBitmap;
    public SeekBar widthSeekBar;
    /**
     * Brush diameter in screen pixels; the width seek bar keeps it between 20 and 170.
     */
    public float brushWidth = 70.0f;
    /**
     * Count of move events in the current stroke, capped at maxSteps.
     */
    public int stepCount;
    public int maxSteps = 20;
    public boolean maxStepsReached;
    public SeekBar offsetSeekBar;
    /**
     * Vertical distance in screen pixels between the finger and the point that is erased.
     */
    public int offset = 50;
    public Point screenSize;
    public ArrayList<Path> strokes = new ArrayList<>();
    public Vector<Integer> redoStrokeWidths = new Vector<>();
    public ArrayList<Path> redoStrokes = new ArrayList<>();
    /**
     * Starting image for every redraw; strokes dropped from the undo history are painted into it
     * so their effect stays.
     */
    public Bitmap baseBitmap;
    public Canvas maskCanvas;
    /**
     * Undo depth; when the history is full, the oldest stroke is burned into baseBitmap before the
     * new one is added.
     */
    public int maxUndoSize = 10;
    /**
     * True only when scaleSourceBitmap produced a smaller copy, which makes the done action map
     * the erasure back onto the full-size source.
     */
    public boolean isScaled;


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_undo) {
            undo();
            return true;
        } else if (menuItem.getItemId() == R.id.action_redo) {
            redo();
            return true;
        } else if (menuItem.getItemId() == R.id.action_done) {
            // The mask is smaller than the source here, so the erased regions must be carried back
            // at the source's resolution.
            if (isScaled) {
                final Bitmap toDrawBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
                Canvas tdc = new Canvas(toDrawBitmap);//holds working bitmap
                Paint p = new Paint();
                p.setColor(Color.argb(255, 255, 255, 255));
                Rect r = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
                Rect r1 = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
                // Fill white, then DST_OUT with the stretched mask keeps white only where the mask
                // is transparent, that is where the user erased or where the sticker was already
                // transparent.
                tdc.drawRect(r1, p);
                p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                tdc.drawBitmap(maskBitmap, r, r1, p);
                resultBitmap = null;
                resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
                Canvas c = new Canvas(resultBitmap);
                c.drawBitmap(sourceBitmap, 0, 0, null);
                Paint p1 = new Paint();
                p1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                // DST_OUT again removes source pixels wherever toDrawBitmap is still white, giving
                // the full-resolution sticker with the erased regions cut out.
                c.drawBitmap(toDrawBitmap, 0, 0, p1);
                if (toDrawBitmap != null && !toDrawBitmap.isRecycled()) {
                    toDrawBitmap.recycle();
                }
            } else {
                resultBitmap = null;
                // Without scaling the mask has the source's dimensions, so a mutable copy of it is
                // the result.
                resultBitmap = maskBitmap.copy(maskBitmap.getConfig(), true);
            }
            // The result goes back through the static field; the returned intent carries no data.
            StickerPackEditActivity.stickerBitmap = resultBitmap;
            setResult(Activity.RESULT_OK, new Intent());
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Needs sourceBitmap plus imageWidth and imageHeight from bindViews, because scaleSourceBitmap
     * reads them. isScaled is reset first because scaleSourceBitmap only ever sets it to true.
     * Both histories are cleared so old strokes are not replayed on the new base.
     */
    public void initBitmaps() {
        isScaled=false;
        maskCanvas = null;
        scaledBitmap = scaleSourceBitmap();

        // A mutable ARGB_8888 copy can hold transparent pixels and can be drawn on by
        // commitFirstStroke.
        baseBitmap = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);

        maskBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);
        maskCanvas.drawBitmap(baseBitmap, 0, 0, null);

        drawingImageView.setImageBitmap(maskBitmap);
        clearHistory();
        drawingImageView.setPan(false);
        brushView.invalidate();
    }

    /**
     * Moves the newest stroke and its width onto the redo lists and rebuilds the mask without it;
     * does nothing on an empty history. Strokes already committed to baseBitmap cannot be undone.
     */
    public void undo() {
        int sz = strokes.size();
        if (sz == 0) {
            return;
        } else {
            redoStrokes.add(strokes.remove(sz - 1));
            redoStrokeWidths.add(strokeWidths.remove(sz - 1));
            redrawStrokes();
        }
    }

    /**
     * Moves the brush circle by the change in offset rather than to an absolute position, e.g.
     * going from 50 to 80 adds 30 to centerY.
     */
    public void updateOffset() {
        int val = offset;
        float dy = val - brushView.offset;
        brushView.centerY += dy;
        brushView.offset = val;
        brushView.invalidate();
    }

    public void updateBrushSize() {
        brushView.radius = brushWidth / 2;
        brushView.invalidate();
    }

    /**
     * Takes raw screen coordinates of the finger; the radius is half of brushWidth, so the default
     * 70 gives 35.
     */
    public void updateBrushPosition(float x, float y) {
        brushView.offset = offset;
        brushView.centerX = x;
        brushView.centerY = y;
        brushView.radius = brushWidth / 2;
        brushView.invalidate();
    }


    /**
     * Single-finger touches draw erase strokes; touches with more fingers go to the image view's
     * pan and zoom.
     */
    public class DrawTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent m) {

            int action = m.getAction();

            if ((m.getPointerCount() == 1) || maxStepsReached) {
                if (action == MotionEvent.ACTION_DOWN) {
                    strokeInBounds = false;
                    // The down event is also passed to the image view so its own gesture tracking
                    // sees the start.
                    drawingImageView.onTouchEvent(m);
                    touchState = 1;
                    stepCount = 0;
                    maxStepsReached = false;
                    float xa = m.getX();
                    float ya = m.getY();
                    float curZoom = getImageZoom();
                    // Screen to image coordinates: subtract offset from y, subtract the view
                    // translation, then divide by zoom. Touch (500, 600) with offset 50,
                    // translation (100, 50) and zoom 2 gives image point (200, 250).
                    ya = ya - offset;//take into account offset

                    PointF p = getImageTranslation();
                    double x = xa - p.x;
                    x /= curZoom;
                    double y = ya - p.y;
                    y /= curZoom;

                    currentPath.moveTo((int) (float) x, (int) (float) y);
                    // Dividing by zoom keeps the erased line as wide on screen as the brush
                    // circle: brushWidth 70 at zoom 2 gives 35 image pixels.
                    strokeWidth = (int) (brushWidth / curZoom);
                    updateBrushPosition(m.getX(), m.getY());
                } else if (action == MotionEvent.ACTION_MOVE) {
                    if (touchState == 1) {
                        touchX = m.getX();
                        touchY = m.getY();
                        updateBrushPosition(touchX, touchY);
                        Bitmap bm = maskBitmap;

                        float xa = touchX;
                        float ya = touchY;

                        // After 20 moves maxStepsReached keeps later events on the drawing branch
                        // even when more pointers appear, so a long stroke is not turned into a
                        // pinch.
                        if (stepCount < maxSteps) {
                            stepCount++;
                            if (stepCount == maxSteps) {
                                maxStepsReached = true;
                            }
                        }

                        float curZoom = getImageZoom();
                        ya = ya - offset;//take into account offset

                        PointF p = getImageTranslation();
                        double x = xa - p.x;
                        x /= curZoom;
                        double y = ya - p.y;
                        y /= curZoom;

                        int newX = (int) (float) x;
                        int newY = (int) (float) y;

                        // Coordinates are truncated toward zero and the checks exclude 0, so a
                        // point in column or row 0 does not count as inside.
                        if (!strokeInBounds) {
                            if (newX > 0 && newX < bm.getWidth()) {
                                if (newY > 0 && newY < bm.getHeight()) {
                                    strokeInBounds = true;
                                }
                            }
                        }
                        currentPath.lineTo(newX, newY);
                        // Paints the whole path onto the mask on each move; earlier segments are
                        // drawn again in the same place.
                        drawCurrentStroke();
                    }
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                    if (touchState == 1) {
                        if (strokeInBounds) {
                            // A new stroke discards everything that was undone.
                            if (redoStrokes.size() > 0) {
                                clearRedoHistory();
                            }
                            // draw the oldest stroke onto baseBitmap and drop it from the history
                            if (strokes.size() >= maxUndoSize) {
                                commitFirstStroke();
                                strokes.remove(0);
                                strokeWidths.remove(0);
                            }

                            strokeWidths.add(strokeWidth);
                            // The path object now belongs to the history, so a fresh one is
                            // started instead of resetting it.
                            strokes.add(currentPath);
                            currentPath = new Path();
                        } else {
                            // A dropped stroke leaves no pixels and no segments for the next one.
                            redrawStrokes();
                            currentPath.reset();
                        }

                    }
                    maxStepsReached = false;
                    stepCount = 0;
                    touchState = 0;
                }
            } else {
                // A second finger before the step cap cancels the partial stroke: the mask is
                // rebuilt without it and its path is emptied before the gesture goes to the image
                // view.
                if (stepCount > 0) {
                    redrawStrokes();
                    currentPath.reset();
                    stepCount = 0;
                }
                drawingImageView.onTouchEvent(m);
                touchState = 2;
            }

            // Whichever branch ran, a lifting pointer ends the gesture state.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                touchState = 0;
            }
            return true;
        }
    }


    public class WidthSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress runs 0 to 150 (set in bindViews), giving widths 20 to 170.
            brushWidth = 20.0f + progress;
            updateBrushSize();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    public class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress is used directly as the offset, 0 to 350 pixels.
            offset = progress;
            updateOffset();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        currentPath = new Path();
        final Display display = getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        display.getSize(screenSize);
        // bindViews needs screenSize and must run before initBitmaps, which reads imageWidth and
        // imageHeight.
        bindViews();
        // The bitmap to edit is read from the static field that the done action writes the result
        // back to.
        sourceBitmap = StickerPackEditActivity.stickerBitmap;
        initBitmaps();
        // Starts the brush circle at the centre of the screen.
        updateBrushPosition(screenSize.x / 2, screenSize.y / 2);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_erase, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Clears the mask, copies baseBitmap back in and replays each stored stroke with its own
     * width. Colour 0 with SRC writes fully transparent pixels instead of blending, which is what
     * erases; anti-aliased edges become partly transparent. currentPath is not replayed.
     */
    public void redrawStrokes() {
        maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        maskCanvas.drawBitmap(baseBitmap, 0, 0, null);
        for (int i = 0; i < strokes.size(); i++) {
            int brushWidth = strokeWidths.get(i);
            Paint fillPaint = new Paint();
            fillPaint.setColor(0);
            fillPaint.setStyle(Paint.Style.STROKE);
            fillPaint.setAntiAlias(true);
            fillPaint.setStrokeJoin(Paint.Join.ROUND);
            fillPaint.setStrokeCap(Paint.Cap.ROUND);
            fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            fillPaint.setStrokeWidth(brushWidth);
            maskCanvas.drawPath(strokes.get(i), fillPaint);

        }
        drawingImageView.invalidate();
    }

    /**
     * Paints the oldest stroke permanently into baseBitmap with the same paint as redrawStrokes.
     * The caller must then remove index 0 from strokes and strokeWidths, or the stroke would stay
     * in the history too. The loop runs exactly once.
     */
    public void commitFirstStroke() {
        Canvas c = new Canvas(baseBitmap);
        int numOfStrokesToCommit = 1;

        for (int i = 0; i < numOfStrokesToCommit; i++) {
            int brushWidth = strokeWidths.get(i);
            Paint fillPaint = new Paint();
            fillPaint.setColor(0);
            fillPaint.setStyle(Paint.Style.STROKE);
            fillPaint.setAntiAlias(true);
            fillPaint.setStrokeJoin(Paint.Join.ROUND);
            fillPaint.setStrokeCap(Paint.Cap.ROUND);
            fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            fillPaint.setStrokeWidth(brushWidth);
            c.drawPath(strokes.get(i), fillPaint);

        }
    }

    /**
     * Draws currentPath straight onto the mask without clearing it, so the stroke appears on top
     * of whatever the last redraw left.
     */
    public final void drawCurrentStroke() {
        Paint drawPaint = new Paint();
        drawPaint.setStrokeWidth((int) strokeWidth);
        drawPaint.setColor(0);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setAntiAlias(true);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        maskCanvas.drawPath(currentPath, drawPaint);
        drawingImageView.invalidate();
    }

    public PointF getImageTranslation() {
        return drawingImageView.getTransForm();
    }

    public float getImageZoom() {
        return drawingImageView.getCurrentZoom();
    }

    /**
     * Makes the image container as tall as the screen and records the screen width and that height
     * as the area the source is fitted into.
     */
    public void bindViews() {
        drawingImageView = (TouchImageView) findViewById(R.id.drawingImageView);
        brushView = (BrushImageView) findViewById(R.id.brushContainingView);
        imageContainer = (RelativeLayout) findViewById(R.id.rl_image_view_container);
        offsetSeekBar = (SeekBar) findViewById(R.id.sb_offset);
        widthSeekBar = (SeekBar) findViewById(R.id.sb_width);
        ViewGroup.LayoutParams params = imageContainer.getLayoutParams();
        Point p = screenSize;
        params.height = p.y;
        imageWidth = p.x;
        imageHeight = imageContainer.getLayoutParams().height;
        drawingImageView.setOnTouchListener(new DrawTouchListener());
        widthSeekBar.setMax(150);
        // Progress is width minus 20, so the default 70 starts the bar at 50.
        widthSeekBar.setProgress((int) (brushWidth - 20));
        widthSeekBar.setOnSeekBarChangeListener(new WidthSeekListener());
        offsetSeekBar.setMax(350);
        offsetSeekBar.setProgress(offset);
        offsetSeekBar.setOnSeekBarChangeListener(new OffsetSeekListener());
    }

    /**
     * Reverse of undo: the last undone stroke goes back to the end of the history. Relies on
     * redoStrokes and redoStrokeWidths having the same size.
     */
    public void redo() {
        int sz = redoStrokes.size();
        if (sz == 0) {
            return;
        } else {
            strokes.add(redoStrokes.remove(sz - 1));
            strokeWidths.add(redoStrokeWidths.remove(sz - 1));
            redrawStrokes();
        }
    }

    public void clearHistory() {
        strokes.clear();
        strokeWidths.clear();
        redoStrokes.clear();
        redoStrokeWidths.clear();
    }

    public void clearRedoHistory() {
        redoStrokes.clear();
        redoStrokeWidths.clear();
    }

    /**
     * Fits the source into imageWidth by imageHeight, keeping aspect ratio: landscape images by
     * width, the rest by height. If that would enlarge the image, the source itself is returned
     * and isScaled stays false. Dimensions fall back to the static sticker bitmap, or to 1000 by
     * 1000, when the source is missing or cannot be read.
     */
    public Bitmap scaleSourceBitmap() {
        float w = 1000;
        float h = 1000;

        if (sourceBitmap != null) {
            try {
                w = sourceBitmap.getWidth();
                h = sourceBitmap.getHeight();
            } catch (RuntimeException rt) {
                Bitmap gr = StickerPackEditActivity.stickerBitmap;
                w = gr.getWidth();
                h = StickerPackEditActivity.stickerBitmap.getHeight();
            }
        } else {
            Bitmap gr = StickerPackEditActivity.stickerBitmap;
            if (gr == null) {
                w = 1000;
                h = 1000;
            } else {
                w = gr.getWidth();
                h = StickerPackEditActivity.stickerBitmap.getHeight();
            }
        }
        float w2, h2;
        // Example: 2000x1000 with imageWidth 1080 gives 1080x540; 500x400 gives w2 = 1080 > 500,
        // so the source is returned unscaled.
        if (w > h) {
            h2 = ((imageWidth * h) / w);
            w2 = imageWidth;
        } else {
            w2 = ((imageHeight * w) / h);
            h2 = imageHeight;
        }
        if ((w2 > w) || (h2 > h)) {
            return sourceBitmap;
        }
        float nw, nh;
        nw = w2;
        nh = h2;
        Bitmap scaledBitmap = Bitmap.createBitmap((int) nw, (int) nh, Bitmap.Config.ARGB_8888);
        Canvas scaledCanvas = new Canvas(scaledBitmap);      //holds working bitmap
        float multiplier = nw / w;
        Matrix m = new Matrix();
        // The vertical shift works out to zero, because in both branches h times multiplier equals
        // nh, e.g. 1000 * 0.54 = 540.
        m.postTranslate(0, (nh - (h * multiplier)) / 2);

        // preScale after postTranslate applies the scale to the bitmap first and the shift
        // afterwards.
        m.preScale(multiplier, multiplier);
        Paint p = new Paint();
        // Filtering smooths the downscaled pixels.
        p.setFilterBitmap(true);

        scaledCanvas.drawBitmap(sourceBitmap, m, p);
        isScaled=true;
        return scaledBitmap;
    }
}
