/*
 * Draws one semi-transparent straight line between two points, like LineView, but chooses its
 * color through shared Utills state. When Utills.flagDrawlinecheck is 0 it picks a random color
 * and publishes its index in Utills.colorposition; otherwise it reuses the color at that index.
 * The Paint is set up again on each draw from the current LINE_WIDTH.
 */
package com.zalrarel.wordsearchsaga.Statics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import com.zalrarel.wordsearchsaga.R;
import com.zalrarel.wordsearchsaga.Universal.Utills;

import java.util.Random;

public class LineView1 extends View {

    /**
     * Shared by all LineView1 instances and read at each draw, so building another LineView1
     * changes the width of lines already shown at their next redraw.
     */
    public static float LINE_WIDTH;
    public Paint paint = new Paint();
    public Paint delPaint = new Paint();
    public float startingX;
    public float startingY;
    public float endingX;
    public float endingY;
    protected Context context;
    int randomAndroidColor;


    public LineView1(Context context) {
        super(context);
        this.context = context;
        boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
        if (tabletSize) {
            LINE_WIDTH = context.getResources().getDimension(R.dimen.line_draw_width_tablet);
        } else {

            if (Utills.isEasy) {
                LINE_WIDTH = context.getResources().getDimension(R.dimen.title_size1);
            } else if (Utills.isNormal) {
                LINE_WIDTH = context.getResources().getDimension(R.dimen.puzzle_grid_size_hard);
            } else {
                LINE_WIDTH = context.getResources().getDimension(R.dimen.line_draw_width_phone);
            }
        }
        int[] androidColors = getResources().getIntArray(R.array.line_colors);
        if (Utills.flagDrawlinecheck == 0) {
            int ColorPositionNew = new Random().nextInt(androidColors.length);
            randomAndroidColor = androidColors[ColorPositionNew];
            // Views built later, while the flag is nonzero, reuse this index and so get the same
            // color.
            Utills.colorposition = ColorPositionNew;
        } else {
            // Utills.colorposition must already hold a valid index into line_colors at this point.
            randomAndroidColor = androidColors[Utills.colorposition];

        }


        delPaint = new Paint();
        delPaint.setColor(Color.TRANSPARENT);
        delPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        delPaint.setAlpha(0);// Do not render the eraser line
        delPaint.setAntiAlias(true);
        delPaint.setDither(true);
        delPaint.setStyle(Paint.Style.STROKE);
        delPaint.setStrokeJoin(Paint.Join.ROUND);
        delPaint.setStrokeCap(Paint.Cap.ROUND);
    }


    public void setPoints(float startX, float startY, float endX, float endY) {
        this.startingX = startX;
        this.startingY = startY;
        this.endingX = endX;
        this.endingY = endY;

        invalidate();

    }


    @Override
    public void onDraw(Canvas canvas) {

        paint.setColor(randomAndroidColor);
        paint.setStrokeWidth(LINE_WIDTH);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(120);
        canvas.drawLine(startingX, startingY, endingX, endingY, paint);
        // Calling invalidate from onDraw schedules another draw, so the view keeps repainting
        // while it is shown.
        invalidate();
    }


}
