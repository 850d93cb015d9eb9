// Stand-in for the share SDK's Yixin callback, a share service that is not rebuilt here:
// a message from Yixin (the intent's extras) goes to onReceiveMessageFromYX, then it closes.
package cn.sharesdk.yixin.utils;

import android.app.Activity;
import android.os.Bundle;

public class YixinHandlerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if (extras != null && !extras.isEmpty()) {
			onReceiveMessageFromYX(new YXMessage(extras));
		}
		finish();
	}

	public void onReceiveMessageFromYX(YXMessage msg) {
	}
}
