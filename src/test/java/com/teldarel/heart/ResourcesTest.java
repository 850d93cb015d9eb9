/*
 * Checks the packed resources and the manifest through Robolectric. Each int field of the app's R
 * class and of the push library's R class whose name resolves at runtime must carry the same id.
 * The push message permission must have signature protection.
 */
package com.teldarel.heart;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.PermissionInfo;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The packed resources and the manifest, as the phone reads them. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	@Test
	public void shippedResourcesHaveTheIdsOfBothRClasses() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		int shipped = 0;
		for (Class<?> r : new Class<?>[] { R.class, cn.jiguang.unity.push.R.class }) {
			for (Class<?> type : r.getDeclaredClasses()) {
				for (Field f : type.getFields()) {
					if (f.getType() != int.class) {
						continue;
					}
					int id = app.getResources().getIdentifier(f.getName(), type.getSimpleName(), app.getPackageName());
					// getIdentifier returns 0 for names that are not packed, so those fields are
					// skipped and not counted. The total below then catches a shipped resource
					// that has gone missing.
					if (id != 0) {
						assertEquals(type.getSimpleName() + "/" + f.getName(), f.getInt(null), id);
						shipped++;
					}
				}
			}
		}
		assertEquals(2 * 10, shipped);
	}

	@Test
	public void manifestDeclaresThePushPermission() throws Exception {
		PermissionInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.getPermissionInfo(Manifest.permission.JPUSH_MESSAGE, 0);
		assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());
	}
}
