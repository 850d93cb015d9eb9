// Stand-in for the outside helper library com.mob.tools: looks up the app's resources by name.
package com.mob.tools.utils;

import android.content.Context;

public class ResHelper {
	/** The id of the app's drawable of that name, 0 where there is none. */
	public static int getBitmapRes(Context context, String name) {
		return getRes(context, "drawable", name);
	}

	/** The id of the app's string of that name, 0 where there is none. */
	public static int getStringRes(Context context, String name) {
		return getRes(context, "string", name);
	}

	private static int getRes(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
