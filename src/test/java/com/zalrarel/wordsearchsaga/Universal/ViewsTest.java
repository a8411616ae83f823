/*
 * Draws DrawingView1, TouchEventExample and LineView1 into a 100 × 100 bitmap with native
 * graphics, so real pixel colours can be checked after touches or points are fed in. Pixels start
 * fully transparent, so a value of 0 means nothing was drawn there.
 */
package com.zalrarel.wordsearchsaga.Universal;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.zalrarel.wordsearchsaga.AppTest;
import com.zalrarel.wordsearchsaga.R;
import com.zalrarel.wordsearchsaga.Statics.LineView1;
import com.zalrarel.wordsearchsaga.Statics.TouchEventExample;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.*;

/** The drawing views offered to callers, drawn for real. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsTest extends AppTest {

    /**
     * The view must already be laid out; the new bitmap starts transparent.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * One down, one move at the midpoint and one up, all sharing down time 0.
     */
    private static void stroke(View view, float x1, float y1, float x2, float y2) {
        touch(view, 0, MotionEvent.ACTION_DOWN, x1, y1);
        touch(view, 0, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2);
        touch(view, 0, MotionEvent.ACTION_UP, x2, y2);
    }

    @Test
    public void drawingViewDrawsMirrorsUndoesRedoesAndClears() {
        DrawingView1 view = new DrawingView1(app, null);
        view.layout(0, 0, 100, 100);
        stroke(view, 10, 50, 90, 50);
        // A horizontal stroke at y = 50 paints the middle opaque dark red, while (50, 80) stays
        // empty.
        assertEquals(0xFF660000, draw(view).getPixel(50, 50));
        assertEquals(0, draw(view).getPixel(50, 80));

        // With mirror_id 0, a stroke at x 10 to 30 also appears reflected across the vertical
        // centre, at 100 − 20 = 80.
        view.mirror_id = 0;
        stroke(view, 10, 20, 30, 20);
        assertEquals(0xFF660000, draw(view).getPixel(80, 20));

        // undo removes the last stroke and its mirror while the earlier stroke stays; redo brings
        // them back.
        view.undo();
        assertEquals(0, draw(view).getPixel(80, 20));
        assertEquals(0xFF660000, draw(view).getPixel(50, 50));
        view.redo();
        assertEquals(0xFF660000, draw(view).getPixel(80, 20));

        view.startNew();
        assertEquals(0, draw(view).getPixel(50, 50));

        // Alpha is given as a percentage: 50 comes out as about 128 of 255. A 40-wide brush
        // reaches (25, 65), 15 below the line and within its half-width of 20.
        view.setBrushSize(40);
        view.setPaintAlpha(50);
        assertEquals(50, view.getPaintAlpha());
        stroke(view, 10, 50, 40, 50);
        int wide = draw(view).getPixel(25, 65);
        assertEquals(128, Color.alpha(wide), 2);
        view.setColor("#0000FF"); // a new colour keeps the chosen opacity
        // The pixel at (75, 95) is 10 below this stroke, inside its width.
        stroke(view, 60, 85, 90, 85);
        int blue = draw(view).getPixel(75, 95);
        assertEquals(128, Color.alpha(blue), 2);
        assertEquals(255, Color.blue(blue), 2);

        // A 4-wide eraser along x = 25 clears (25, 50), while (15, 50), 10 away, keeps the wide
        // stroke.
        view.setErase(true);
        view.setBrushSize(4);
        stroke(view, 25, 10, 25, 90);
        assertEquals(0, draw(view).getPixel(25, 50));
        assertNotEquals(0, draw(view).getPixel(15, 50));
    }

    @Test
    public void touchEventExampleDrawsFromWhereTheFingerWentDown() {
        TouchEventExample view = new TouchEventExample(app);
        view.layout(0, 0, 100, 100);
        // Down returns true and move returns false, yet a line from the down point to the move
        // point is still drawn, with alpha about 120, and nothing appears at (50, 90).
        assertTrue(view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 50, 0)));
        assertFalse(view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 90, 50, 0)));
        int pixel = draw(view).getPixel(50, 50);
        assertEquals(120, Color.alpha(pixel), 2);
        assertEquals(0, draw(view).getPixel(50, 90));
    }

    @Test
    public void lineView1PicksAColourOrReusesTheSharedOne() {
        int[] colors = app.getResources().getIntArray(R.array.line_colors);
        // With the flag at 0, the pixel is compared with the colour at Utills.colorposition as it
        // stands after the view has drawn.
        Utills.flagDrawlinecheck = 0;
        LineView1 first = new LineView1(app);
        first.layout(0, 0, 100, 100);
        first.setPoints(10, 50, 90, 50);
        int pixel = draw(first).getPixel(50, 50);
        assertEquals(120, Color.alpha(pixel), 2);
        assertEquals(Color.red(colors[Utills.colorposition]), Color.red(pixel), 3);

        // With the flag at 1 and position 2, the view must draw with the colour at index 2.
        Utills.flagDrawlinecheck = 1;
        Utills.colorposition = 2;
        LineView1 reused = new LineView1(app);
        reused.layout(0, 0, 100, 100);
        reused.setPoints(10, 50, 90, 50);
        pixel = draw(reused).getPixel(50, 50);
        assertEquals(Color.blue(colors[2]), Color.blue(pixel), 3);
        // Resets the static flag so later tests start from 0.
        Utills.flagDrawlinecheck = 0;
    }
}
