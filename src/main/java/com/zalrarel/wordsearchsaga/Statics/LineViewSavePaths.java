package com.zalrarel.wordsearchsaga.Statics;

import android.content.Context;

import com.zalrarel.wordsearchsaga.R;

/**
 * Redraws a saved line in the colour stored with its word (an index into line_colors), with
 * LineView's width and alpha. Its four-point setPoints writes nothing to the database.
 */
public class LineViewSavePaths extends LineView {

    public LineViewSavePaths(Context context, int colorPosition) {
        super(context);
        position = colorPosition;
        paint.setColor(getResources().getIntArray(R.array.line_colors)[colorPosition]);
        // setColor resets alpha, so LineView's alpha is applied again.
        paint.setAlpha(120);
    }
}
