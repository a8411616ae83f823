/*
 * Draws one semi-transparent straight line over the puzzle between two points. Each instance picks
 * one random color from line_colors when it is built and configures its Paint at that time.
 * setPoints moves the end points and requests a redraw. The six-argument setPoints also writes the
 * color index into the given WordModel and hands that model to db.updateWord with the given id.
 */
package com.zalrarel.wordsearchsaga.Statics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.zalrarel.wordsearchsaga.Objects.WordModel;
import com.zalrarel.wordsearchsaga.R;
import com.zalrarel.wordsearchsaga.Universal.DataBaseWordsSearchSaga;
import com.zalrarel.wordsearchsaga.Universal.Utills;

import java.util.Random;

public class LineView extends View {

    /**
     * This value is static and shared by every LineView, and each constructor overwrites it, but a
     * view's paint keeps the width it copied when that view was built.
     */
    public static float LINE_WIDTH;
    public Paint paint = new Paint();
    public float startingX;
    public float startingY;
    public float endingX;
    public float endingY;
    DataBaseWordsSearchSaga db;
    protected Context context;
    private Path mPath;
    /**
     * Index into line_colors of this view's color, chosen once in the constructor.
     */
    int position;


    public LineView(Context context) {
        super(context);
        this.context = context;
        db = new DataBaseWordsSearchSaga(context);
        mPath = new Path();
        boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
        if (tabletSize) {
            LINE_WIDTH = context.getResources().getDimension(R.dimen.line_draw_width_tablet);
        } else {

            // On phones the width follows the Utills difficulty flags, which DashBoard sets for
            // the level chosen. Tablets use one width at every difficulty.
            if (Utills.isEasy) {
                LINE_WIDTH = context.getResources().getDimension(R.dimen.title_size1);
            } else if (Utills.isNormal) {
                LINE_WIDTH = context.getResources().getDimension(R.dimen.puzzle_grid_size_hard);
            } else {
                LINE_WIDTH = context.getResources().getDimension(R.dimen.line_draw_width_phone);
            }
        }
        int[] androidColors = getResources().getIntArray(R.array.line_colors);
        // nextInt returns 0 to length-1, so with five colors position falls between 0 and 4;
        // line_colors must not be empty, or this call throws.
        position = new Random().nextInt(androidColors.length);
        int randomAndroidColor = androidColors[position];
        paint.setColor(randomAndroidColor);
        paint.setStrokeWidth(LINE_WIDTH);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // An alpha of 120 out of 255 lets the letters under the line show through.
        paint.setAlpha(120);
    }



    public void setPoints(float startX, float startY, float endX, float endY) {
        this.startingX = startX;
        this.startingY = startY;
        this.endingX = endX;
        this.endingY = endY;

        invalidate();

    }


    public void setPoints(float startX, float startY, float endX, float endY, WordModel object, String Id) {
        this.startingX = startX;
        this.startingY = startY;
        this.endingX = endX;
        this.endingY = endY;
        // Stored so that the same color can be recovered later from the saved word.
        object.ColorPostion = position;

        db.updateWord(object, Id);

        invalidate();

    }


    @Override
    public void onDraw(Canvas canvas) {

        canvas.drawLine(startingX, startingY, endingX, endingY, paint);

    }


}
