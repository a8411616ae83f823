/*
 * Holds one stroke for DrawingView1: the Paint and Path it is drawn with, plus scale factors that
 * the two-argument constructor leaves at 0. Fields are public and the constructors store the given
 * objects as they are, so callers that want a fixed snapshot pass copies.
 */
package com.zalrarel.wordsearchsaga.Universal;

import android.graphics.Paint;
import android.graphics.Path;

public class PaintPathPair {

	public Paint drawPaint;
	public Path drawPath;
	public float ScaleX;

	public float getScaleY() {
		return ScaleY;
	}

	public void setScaleY(float scaleY) {
		ScaleY = scaleY;
	}

	public float getScaleX() {
		return ScaleX;
	}

	public void setScaleX(float scaleX) {
		ScaleX = scaleX;
	}

	public float ScaleY;

	public PaintPathPair(Paint drawPaint, Path drawPath) {
		this.drawPaint = drawPaint;
		this.drawPath = drawPath;
	}

	public PaintPathPair(Paint drawPaint, Path drawPath, float ScaleX, float ScaleY) {
		this.drawPaint = drawPaint;
		this.drawPath = drawPath;
		this.ScaleX = ScaleX;
		this.ScaleY = ScaleY;
	}

	public Paint getDrawPaint() {
		return drawPaint;
	}

	public void setDrawPaint(Paint drawPaint) {
		this.drawPaint = drawPaint;
	}

	public Path getDrawPath() {
		return drawPath;
	}

	public void setDrawPath(Path drawPath) {
		this.drawPath = drawPath;
	}

}
