// Stand-in for the share SDK's Yixin message, a share service that is not rebuilt here.
package cn.sharesdk.yixin.utils;

import android.os.Bundle;

public class YXMessage {
	public final Bundle extras;

	public YXMessage(Bundle extras) {
		this.extras = extras;
	}
}
