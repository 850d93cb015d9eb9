package cn.milalia.core.gui;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Turns the sizes of the 360-dp-wide portrait design into pixels on this screen.
 */
public class DimensionUtils {
	private static final int DESIGN_WIDTH = 360;

	public static int scale(int size) {
		return scale(size, true);
	}

	/**
	 * byScreen true: the size follows the screen, scaled by its shorter side against the design's
	 * width; false: the size stays in dp, times the display density.
	 */
	public static int scale(int size, boolean byScreen) {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		if (byScreen) {
			return Math.round(size * (float) Math.min(dm.widthPixels, dm.heightPixels) / DESIGN_WIDTH);
		}
		return Math.round(size * dm.density);
	}
}
