/*
 * Lets the user drag a thick, red, semi-transparent line across the view. Touching sets the start
 * point, and each move sets the end point and redraws. setPoints sets both points from code but
 * does not request a redraw.
 */
package com.zalrarel.wordsearchsaga.Statics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class TouchEventExample extends View {
    private Paint paint = new Paint();
    float x1,x2,y1,y2;
                public TouchEventExample(Context context) {
                    super(context);
                    paint.setColor(Color.rgb(250, 50, 50));
                }


                public void setPoints(float startX,float startY,float endX,float endY){
                    x1=startX;
                    y1=startY;
                    x2=endX;
                    y2=endY;
                }
                @Override
                protected void onDraw(Canvas canvas) {
                    // The width is 47 pixels on every device, with no scaling for screen density.
                    paint.setStrokeWidth(47);
                    paint.setStrokeJoin(Paint.Join.ROUND);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setDither(true);
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setAlpha(120);
                    canvas.drawLine(x1, y1, x2, y2, paint);
                }

                @Override
                public boolean onTouchEvent(MotionEvent event) {
                    boolean result = false;
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            x1 = event.getX();
                            y1 = event.getY();

                            // Returning true on ACTION_DOWN claims the gesture, so the view
                            // receives the later ACTION_MOVE events; every other action returns
                            // false.
                            result = true;
                            break;
                        }

                        case MotionEvent.ACTION_MOVE:
                        {
                            // Only the end point changes here; if the view redraws before the
                            // first move, the line runs to the previous end point, or to (0,0) the
                            // first time.
                            x2 = event.getX();
                            y2 = event.getY();
                            invalidate();
                            break;
                        }
                    }

                    return result;
                }


}
