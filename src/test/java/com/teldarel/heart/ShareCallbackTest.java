/*
 * Starts each share callback activity by an explicit component name, as the share app would, and
 * checks that it is finishing once setup returns. Each intent carries the extra its callback
 * reads: a resp integer, or for Yixin a message string or nothing.
 */
package com.teldarel.heart;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.teldarel.heart.apshare.ShareEntryActivity;
import com.teldarel.heart.ddshare.DDShareActivity;
import com.teldarel.heart.yxapi.YXEntryActivity;

/** Each callback activity started by name, as its share app starts it, closes. */
@RunWith(RobolectricTestRunner.class)
public class ShareCallbackTest {
	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		// Setting the component makes the intent explicit. setup runs the activity through create
		// and resume, so isFinishing shows whether finish was called on the way.
		intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), type.getName()));
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void alipayCallbackCloses() {
		assertTrue(start(ShareEntryActivity.class, new Intent().putExtra("resp", 0)).isFinishing());
	}

	@Test
	public void dingTalkCallbackCloses() {
		assertTrue(start(DDShareActivity.class, new Intent().putExtra("resp", 0)).isFinishing());
	}

	@Test
	public void yixinCallbackClosesWithAMessageOrNone() {
		assertTrue(start(YXEntryActivity.class, new Intent().putExtra("message", "hello")).isFinishing());
		// An intent with no extras must close too, not only one that carries a message.
		assertTrue(start(YXEntryActivity.class, new Intent()).isFinishing());
	}
}
