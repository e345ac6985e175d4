/*
 * Decides how to attach a suppressed exception to another one. The platform SDK level is read once
 * by reflection and cached in a nested holder. When that level is at least KitKat, or cannot be
 * determined, the code calls Throwable.addSuppressed directly; otherwise it defers to the
 * inherited implementation.
 */
package app.compat;

import android.os.Build;

import kotlin.internal.PlatformImplementations;
import kotlin.jvm.internal.Intrinsics;

public abstract class SuppressingThrowable extends PlatformImplementations {
    private static final class SdkVersion {
        public static final SdkVersion INSTANCE = new SdkVersion();
        public static final Integer sdkInt;

        static {
            Integer value;
            try {
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (obj instanceof Integer) {
                    value = (Integer) obj;
                } else {
                    value = null;
                }
            } catch (Throwable ignored) {
                value = null;
            }
            // A non-Integer result, a lookup failure, or a value of zero or below becomes null,
            // which means the level is unknown.
            sdkInt = value != null && value.intValue() > 0 ? value : null;
        }
    }

    private final boolean isSdkAtLeast(int minSdk) {
        Integer i = SdkVersion.sdkInt;
        // An unknown level counts as new enough; with sdkInt 18 and minSdk 19 (KitKat) this
        // returns false, so addSuppressed takes the super path.
        return i == null || i.intValue() >= minSdk;
    }

    @Override // PlatformImplementations
    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }
}
