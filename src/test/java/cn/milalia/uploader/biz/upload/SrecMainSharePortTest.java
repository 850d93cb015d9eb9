/*
 * Builds the share view in a Robolectric activity and checks its view tree by child index: the
 * title row and the upload block with the share button, in portrait and in landscape, and with a
 * back arrow that fails to load. The static landscape flag is read when the view is built, so a
 * test sets it before show, and the After method resets it.
 */
package cn.milalia.uploader.biz.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import cn.milalia.core.gui.DimensionUtils;

import com.teldarel.heart.R;

/** The share screen, built in an activity as the README's example builds it. */
@RunWith(RobolectricTestRunner.class)
public class SrecMainSharePortTest {
	/**
	 * A null context builds the view on the activity itself. Any other context lets a test swap
	 * the Resources the view reads while the activity still hosts it.
	 */
	private static SrecMainSharePort show(Context context) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SrecMainSharePort share = new SrecMainSharePort(context == null ? activity : context);
		activity.setContentView(share);
		share.durationText.setText("01:30");
		share.descriptionEdit.setText("My best run");
		return share;
	}

	/**
	 * Assumes the child at that index is a TextView, so a ClassCastException means the layout
	 * order changed.
	 */
	private static String text(ViewGroup group, int index) {
		return ((TextView) group.getChildAt(index)).getText().toString();
	}

	/**
	 * Leaving the flag true would make every test that runs later build the landscape layout.
	 */
	@After
	public void portrait() {
		SrecMainSharePort.landscape = false;
	}

	@Test
	public void portraitStacksTheUploadBlockAboveTheShareButton() {
		SrecMainSharePort share = show(null);
		ViewGroup title = (ViewGroup) share.getChildAt(0);
		assertEquals("Share video", text(title, 0));
		assertSame(share.titleBar, title.getChildAt(1));
		assertSame(share.roundImageView, title.getChildAt(2));
		assertEquals(2, share.titleBar.getChildCount());
		assertEquals("Back", text(share.titleBar, 1));
		// the arrow, scaled to the bar
		assertEquals(DimensionUtils.scale(17, false), ((BitmapDrawable) share.titleBar.getChildAt(0).getBackground()).getBitmap().getHeight());

		// Child 2 wraps the content. Thumbnail, duration and description share the parent at index
		// 0, upload and size share index 1, and the share button is itself index 2.
		ViewGroup content = (ViewGroup) ((ViewGroup) share.getChildAt(2)).getChildAt(0);
		assertSame(share.thumbImage.getParent(), content.getChildAt(0));
		assertSame(share.durationText.getParent(), content.getChildAt(0));
		assertSame(share.descriptionEdit.getParent(), content.getChildAt(0));
		assertSame(share.uploadText.getParent(), content.getChildAt(1));
		assertSame(share.sizeText.getParent(), content.getChildAt(1));
		assertSame(share.shareToFriendsText, content.getChildAt(2));
		assertEquals("Upload video", share.uploadText.getText().toString());
		// Size and progress hold their values from construction, because show sets only the
		// duration and the description.
		assertEquals("1 KB", share.sizeText.getText().toString());
		assertEquals("Share to friends", share.shareToFriendsText.getText().toString());
		assertEquals(0, share.progressView.getLayoutParams().width);
		assertNotNull(share.progressView.getBackground());
	}

	@Test
	public void landscapePutsTheUploadBlockAndTheShareButtonSideBySide() {
		SrecMainSharePort.landscape = true;
		SrecMainSharePort share = show(null);
		// In landscape the share button and the upload block's parent are siblings in one
		// horizontal row, and weightSum 2 with weight 1 on each gives each of them half the width.
		LinearLayout row = (LinearLayout) share.shareToFriendsText.getParent();
		assertSame(row, share.uploadText.getParent().getParent());
		assertEquals(LinearLayout.HORIZONTAL, row.getOrientation());
		assertEquals(2f, row.getWeightSum(), 0f);
		assertEquals(1f, ((LinearLayout.LayoutParams) row.getChildAt(0).getLayoutParams()).weight, 0f);
		assertEquals(1f, ((LinearLayout.LayoutParams) row.getChildAt(1).getLayoutParams()).weight, 0f);
	}

	@Test
	public void anArrowThatCannotBeLoadedIsLeftOutAndLogged() {
		Context app = Robolectric.buildActivity(Activity.class).setup().get();
		Resources base = app.getResources();
		// Only the back arrow's stream throws, so every other resource still loads and the view
		// can still be built.
		Resources broken = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
			@Override
			public InputStream openRawResource(int id, TypedValue value) {
				if (id == R.drawable.srec_back_arr_blue_base) {
					throw new NotFoundException("srec_back_arr_blue_base");
				}
				return super.openRawResource(id, value);
			}
		};
		// Cleared so that the warning looked for below can only come from this construction.
		ShadowLog.clear();
		SrecMainSharePort share = show(new ContextWrapper(app) {
			@Override
			public Resources getResources() {
				return broken;
			}
		});
		// Without the arrow, the Back text moves to index 0, and the failure must be logged at
		// WARN with its throwable.
		assertEquals(1, share.titleBar.getChildCount());
		assertEquals("Back", text(share.titleBar, 0));
		assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.type == Log.WARN && l.throwable != null));
	}
}
