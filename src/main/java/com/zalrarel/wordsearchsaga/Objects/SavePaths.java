/*
 * Holds one drawn line: its start and end coordinates as floats, the Paint it was drawn with and
 * the index of its color in the line color array. The constructor sets every field, and each field
 * has a getter and a setter.
 */
package com.zalrarel.wordsearchsaga.Objects;

import android.graphics.Paint;

public class SavePaths {

    public SavePaths(float startingX, float startingY, float endingX, float endingY, Paint paint, int ColorPosition) {
        StartingX = startingX;
        StartingY = startingY;
        EndingX = endingX;
        EndingY = endingY;
        // The Paint reference is stored, not copied, so later changes made to that Paint object
        // show through getPaint.
        this.paint = paint;
        this.ColorPostion = ColorPosition;
    }

    float StartingX;
    float StartingY;
    float EndingX;
    float EndingY;
    int ColorPostion;

    public int getColorPostion() {
        return ColorPostion;
    }

    public void setColorPostion(int colorPostion) {
        ColorPostion = colorPostion;
    }



    public float getStartingX() {
        return StartingX;
    }

    public void setStartingX(float startingX) {
        StartingX = startingX;
    }

    public float getStartingY() {
        return StartingY;
    }

    public void setStartingY(float startingY) {
        StartingY = startingY;
    }

    public float getEndingX() {
        return EndingX;
    }

    public void setEndingX(float endingX) {
        EndingX = endingX;
    }

    public float getEndingY() {
        return EndingY;
    }

    public void setEndingY(float endingY) {
        EndingY = endingY;
    }

    Paint paint;
    public Paint getPaint() {
        return paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }



}
