/*
 * Custom view for finger drawing with an optional mirrored second stroke. onTouchEvent builds the
 * live stroke in drawPath and, when mirror_id is 0 or 1, a reflected copy in drawPath1. When the
 * finger lifts, both strokes are copied into moveList and moveList1 as PaintPathPair entries, and
 * onDraw redraws these every frame together with the in-progress lists. undo and redo move the
 * last entries of the two lists in step between the move lists and the undo lists. The colour,
 * size, erase and alpha setters change drawPaint, which later strokes copy. drawCanvas is created
 * in onSizeChanged, so the drawing methods need a size change to have happened first.
 */
package com.zalrarel.wordsearchsaga.Universal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * drawPath, drawCanvas and currentMoveList are static, so all instances share them, and each new
 * instance's constructor and onSizeChanged replace them for every instance.
 */
public class DrawingView1 extends View {

    //drawing path
    public static Path drawPath;
    /**
     * Reflection of drawPath; it only receives points when mirror_id is 0 or 1, but it is still
     * stored on every lift.
     */
    private Path drawPath1;
    //drawing and canvas paint
    private Paint drawPaint;
    private Paint canvasPaint;
    //initial color
    private int paintColor = 0xFF660000;
    //canvas
    public static Canvas drawCanvas;
    //canvas bitmap
    private Bitmap canvasBitmap;
    //brush sizes
    private float brushSize;
    private float lastBrushSize;
    /**
     * View size from onSizeChanged, used to reflect touch points: with width 1080, x = 200 mirrors
     * to 880.
     */
    int width;
    int height;
    //erase flag
    private boolean erase = false;
    /**
     * Opacity on the 0–255 scale, while getPaintAlpha and setPaintAlpha work in percent.
     */
    private int paintAlpha = 255;
    public Context context;
    // Mirror mode: 0 mirrors horizontally, 1 vertically, anything else disables it
    int mirror_id = 2;
    private int previousPaintColor;

    /**
     * Finished strokes, one pair per lift, each holding its own copies of paint and path.
     */
    private List<PaintPathPair> moveList = null;
    /**
     * Strokes removed by undo, most recent last, which redo takes back from the end.
     */
    private List<PaintPathPair> undoList = null;
    /**
     * Pairs added during the current stroke; they all share the live drawPath and drawPaint
     * objects and are cleared on lift.
     */
    public static List<PaintPathPair> currentMoveList = null;

    /**
     * Mirror counterparts of moveList; lifts, undo, redo and startNew change both lists in step,
     * so index i in one matches index i in the other.
     */
    private List<PaintPathPair> moveList1 = null;
    private List<PaintPathPair> undoList1 = null;
    private List<PaintPathPair> currentMoveList1 = null;
    private boolean isErasing = false;

    public DrawingView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        moveList = new ArrayList<PaintPathPair>();
        undoList = new ArrayList<PaintPathPair>();
        currentMoveList = new ArrayList<PaintPathPair>();

        moveList1 = new ArrayList<PaintPathPair>();
        undoList1 = new ArrayList<PaintPathPair>();
        currentMoveList1 = new ArrayList<PaintPathPair>();
        setupDrawing();
    }

    /**
     * Clear all brushes.
     */
    private void clearBrushes() {
        // Clears only the primary lists; moveList1 and the other mirror lists keep their entries.
        moveList.clear();
        undoList.clear();
        currentMoveList.clear();
    }

    //setup drawing
    private void setupDrawing() {
        // The brush width starts at 15 raw pixels, while setBrushSize later converts from dp.
        brushSize = 15;
        lastBrushSize = brushSize;
        drawPath = new Path();
        drawPath1 = new Path();

        drawPaint = new Paint();
        drawPaint.setColor(paintColor);
        drawPaint.setAntiAlias(true);
        drawPaint.setStrokeWidth(brushSize);
        // STROKE style with round joins and caps draws the path as a line rather than a filled
        // shape.
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        canvasPaint = new Paint(Paint.DITHER_FLAG);
    }

    //size assigned to view
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Creates a fresh ARGB bitmap on each size change; the earlier bitmap's contents are not
        // carried over.
        canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        width = w;
        height = h;
        Log.d("width,height", w + " , " + h);
        drawCanvas = new Canvas(canvasBitmap);
    }

    //draw view
    @Override
    protected void onDraw(Canvas canvas) {
        // Clears the backing bitmap to transparent every frame, so what shows comes from the path
        // lists redrawn below rather than from pixels written into the bitmap.
        drawCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        //draw view
        canvas.drawBitmap(canvasBitmap, 0, 0, canvasPaint);

        for (int i = 0; i < moveList.size(); i++) {
            canvas.drawPath(moveList.get(i).getDrawPath(),
                    moveList.get(i).getDrawPaint());

            // The size check keeps get(i) off an empty list; both lists grow together on lift, so
            // a non-empty moveList1 has an entry for every i.
            if (moveList1.size() != 0) {

                canvas.drawPath(moveList1.get(i).getDrawPath(),
                        moveList1.get(i).getDrawPaint());
            }
        }

        for (int i = 0; i < currentMoveList.size(); i++) {
            canvas.drawPath(currentMoveList.get(i).getDrawPath(),
                    currentMoveList.get(i).getDrawPaint());

            // currentMoveList1 only grows when mirror_id is 0 or 1, and then by one entry per move
            // alongside currentMoveList, so the indices line up.
            if (currentMoveList1.size() != 0) {

                canvas.drawPath(currentMoveList1.get(i).getDrawPath(),
                        currentMoveList1.get(i).getDrawPaint());
            }
        }

        // Requesting a new frame from inside onDraw makes the view redraw continuously, not only
        // after touches.
        invalidate();
    }

    int new_width, new_height;

    //respond to touch interaction
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //get touch location
        float touchX = event.getX();
        float touchY = event.getY();
        //respond to down, move and up events
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                drawPath.moveTo(touchX, touchY);
                // Distance from the right or bottom edge: in a 1080×1920 view, a touch at (200,
                // 300) maps to x 880 or y 1620.
                new_width = (int) (width - touchX);
                new_height = (int) (height - touchY);
                if (mirror_id == 0) {
                    drawPath1.moveTo(new_width, touchY);
                } else if (mirror_id == 1) {
                    drawPath1.moveTo(touchX, new_height);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                drawPath.lineTo(touchX, touchY);
                // Adds another pair that references the same live path and paint, so each entry
                // draws the whole stroke so far.
                currentMoveList.add(new PaintPathPair(drawPaint, drawPath));
                new_width = (int) (width - touchX);
                new_height = (int) (height - touchY);
                if (mirror_id == 0) {
                    drawPath1.lineTo(new_width, touchY);
                    currentMoveList1.add(new PaintPathPair(drawPaint, drawPath1));
                } else if (mirror_id == 1) {
                    drawPath1.lineTo(touchX, new_height);
                    currentMoveList1.add(new PaintPathPair(drawPaint, drawPath1));
                }
                break;
            case MotionEvent.ACTION_UP:
                drawPath.lineTo(touchX, touchY);
                new_width = (int) (width - touchX);
                new_height = (int) (height - touchY);
                if (mirror_id == 0) {
                    drawPath1.lineTo(new_width, touchY);
                } else if (mirror_id == 1) {
                    drawPath1.lineTo(touchX, new_height);
                }

                // The stroke is drawn into the bitmap and stored with copies of paint and path,
                // because drawPath is reset just below and drawPaint may change later.
                mDrawPath(drawPath, drawPaint);
                PaintPathPair paintPathPair = new PaintPathPair(new Paint(
                        drawPaint), new Path(drawPath));
                moveList.add(paintPathPair);
                drawPath.reset();
                // The mirror path is stored on every lift, empty when mirroring is off, which
                // keeps moveList1 the same length as moveList.
                mDrawPath(drawPath1, drawPaint);
                moveList1.add(new PaintPathPair(new Paint(
                        drawPaint), new Path(drawPath1)));
                drawPath1.reset();
                currentMoveList.clear();
                currentMoveList1.clear();
                break;
            default:
                // Other actions are not consumed, so the view reports that it did not handle them.
                return false;
        }

        invalidate();

        return true;

    }

    /**
     * Draws straight into the backing bitmap, so it needs the drawCanvas that onSizeChanged
     * creates.
     */
    public static void mDrawPath(Path path, Paint pt) {
        drawCanvas.drawPath(path, pt);
    }

    //undo last stroke
    public void undo() {

        drawCanvas.drawColor(Color.WHITE);
        // Both lists must be non-empty; the last stroke and its mirror move together to the undo
        // lists.
        if (moveList.size() > 0 && moveList1.size() > 0) {
            undoList.add(moveList.get(moveList.size() - 1));
            undoList1.add(moveList1.get(moveList1.size() - 1));
            moveList.remove(moveList.size() - 1);
            moveList1.remove(moveList1.size() - 1);
            this.invalidate();
        }
    }

    public void redo() {
        drawCanvas.drawColor(Color.WHITE);
        // Restores the most recently undone stroke and its mirror together, only while both undo
        // lists have entries.
        if (undoList.size() > 0 && undoList1.size() > 0) {
            moveList.add(undoList.get(undoList.size() - 1));
            moveList1.add(undoList1.get(undoList1.size() - 1));

            undoList.remove(undoList.size() - 1);
            undoList1.remove(undoList1.size() - 1);
            this.invalidate();
        }
    }

    //update color
    public void setColor(String newColor) {
        invalidate();
        // A leading # marks a colour string for Color.parseColor, which throws
        // IllegalArgumentException on an unknown format; any other string is taken as the name of
        // a drawable pattern.
        if (newColor.startsWith("#")) {
            //check whether give value is color or not
            paintColor = Color.parseColor(newColor);
            drawPaint.setColor(paintColor);
            // setColor replaces the alpha, so the chosen opacity is applied again.
            drawPaint.setAlpha(paintAlpha);
            // Removing the shader drops any pattern set earlier, so the plain colour shows.
            drawPaint.setShader(null);
        } else {
            //get pattern resource
            int patternID = getResources().getIdentifier(newColor,
                    "drawable", "com.zalrarel.product.mirrordrawinggame");
            //decode resource
            Bitmap patternBMP = BitmapFactory.decodeResource(
                    getResources(), patternID);
            //create shader
            BitmapShader patternBMPshader = new BitmapShader(patternBMP,
                    Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // The paint colour is set to opaque white while the bitmap shader supplies the
            // pattern.
            drawPaint.setColor(Color.WHITE);
            drawPaint.setShader(patternBMPshader);
        }
    }

    //update brush size
    public void setBrushSize(float newSize) {
        //get size
        float pixelAmount = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, newSize, getResources()
                        .getDisplayMetrics());
        // Example: 10 dp at density 2.0 gives 20 pixels.
        brushSize = pixelAmount;
        //set stroke
        drawPaint.setStrokeWidth(brushSize);
    }

    //get and set last brush size
    public void setLastBrushSize(float lastSize) {
        lastBrushSize = lastSize;
    }

    public float getLastBrushSize() {
        return lastBrushSize;
    }

    //update erase mode
    public void setErase(boolean isErase) {
        erase = isErase;
        // CLEAR makes later strokes wipe the pixels they cover instead of painting them, and null
        // restores normal drawing.
        if (erase) {
            //set erase mode
            drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else
            drawPaint.setXfermode(null);
    }

    //reset canvas
    public void startNew() {
        // Clears the strokes and in-progress lists but not undoList or undoList1, so redo can
        // still bring strokes back after a reset.
        drawCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        currentMoveList.clear();
        currentMoveList1.clear();
        moveList.clear();
        moveList1.clear();
        invalidate();
    }

    public int getPaintAlpha() {
        // Converts 0–255 to percent: 255 gives 100, and 128 gives 50.
        return Math.round((float) paintAlpha / 255 * 100);
    }

    public void setPaintAlpha(int newAlpha) {
        // Converts percent to 0–255: 50 gives round(127.5) = 128; the base colour is applied
        // first, and then its alpha is replaced.
        paintAlpha = Math.round((float) newAlpha / 100 * 255);
        drawPaint.setColor(paintColor);
        drawPaint.setAlpha(paintAlpha);
    }

}
