package app.compat;

import Y3.t_2;

import S3.a_2;

/**
 * Adds the exception to the cause as suppressed when the platform supports it, and otherwise hands
 * both to the base class.
 */
public abstract class SuppressingThrowable extends a_2 {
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
            // A zero, negative, missing or unreadable SDK_INT is stored as null, meaning the SDK
            // version is unknown.
            sdkInt = value != null && value.intValue() > 0 ? value : null;
        }
    }

    private final boolean isSdkAtLeast(int minSdk) {
        Integer i = SdkVersion.sdkInt;
        // An unknown version counts as new enough, so addSuppressed is tried.
        return i == null || i.intValue() >= minSdk;
    }

    @Override // S3.a_2
    public void a(Throwable cause, Throwable exception) {
        t_2.e(cause, "cause");
        t_2.e(exception, "exception");
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception);
        } else {
            super.a(cause, exception);
        }
    }
}
