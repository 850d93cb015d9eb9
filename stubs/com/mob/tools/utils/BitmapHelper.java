// Stand-in for the outside helper library com.mob.tools: decodes and scales the app's bitmaps.
package com.mob.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapHelper {
	/** The bitmap resource scaled to that height, keeping its proportions. */
	public static Bitmap scaleBitmapByHeight(Context context, int resId, int height) {
		Bitmap bm = BitmapFactory.decodeResource(context.getResources(), resId);
		int width = Math.round((float) bm.getWidth() * height / bm.getHeight());
		return Bitmap.createScaledBitmap(bm, width, height, true);
	}
}
