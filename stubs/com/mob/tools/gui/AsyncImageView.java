// Stand-in for the outside helper library com.mob.tools: an image view drawn with rounded corners.
package com.mob.tools.gui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

public class AsyncImageView extends ImageView {
	private int radius;
	private final Path clip = new Path();

	public AsyncImageView(Context context) {
		super(context);
	}

	/** Clips the view to corners of that radius; 0 keeps it square. */
	public void setRound(int radius) {
		this.radius = radius;
		invalidate();
	}

	@Override
	public void draw(Canvas canvas) {
		if (radius <= 0) {
			super.draw(canvas);
			return;
		}
		clip.reset();
		clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(clip);
		super.draw(canvas);
		canvas.restore();
	}
}
