/*
 * Holds the custom push-message permission name as a constant for permission checks.
 */
package com.teldarel.heart;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.teldarel.heart.permission.JPUSH_MESSAGE";
    }
}
