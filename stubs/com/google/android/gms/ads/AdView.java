/*
 * Stand-in for the ads SDK's banner view. There is no ad network here: a request is logged under
 * the tag "Ads" and the banner's place shows a plain grey strip.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.DKGRAY);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "banner requested");
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
