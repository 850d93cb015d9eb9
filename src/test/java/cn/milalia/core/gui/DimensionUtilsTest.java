/*
 * Checks DimensionUtils.scale on two Robolectric screens, where each qualifier string fixes the
 * pixel size and density that the expected numbers come from.
 */
package cn.milalia.core.gui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DimensionUtilsTest {
	@Test
	@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
	public void titleSizesFollowTheDensityContentSizesTheShorterSide() {
		// 1280 x 720 pixels at density 2
		assertEquals(94, DimensionUtils.scale(47, false));
		// The shorter side is 720 pixels, so 245 * 720 / 360 = 490, and the one-argument call must
		// agree with byScreen true.
		assertEquals(490, DimensionUtils.scale(245));
		assertEquals(490, DimensionUtils.scale(245, true));
	}

	@Test
	@Config(qualifiers = "w400dp-h700dp-port-mdpi")
	public void contentSizesFollowTheDesignWidth() {
		// 400 dp wide against the 360-dp design
		assertEquals(47, DimensionUtils.scale(47, false));
		// At density 1 the shorter side is 400 pixels, so 45 * 400 / 360 = 50.
		assertEquals(50, DimensionUtils.scale(45));
	}
}
