package Z2;

import android.util.Log;

/** Stand-in for Firebase Performance's logger as app.perf names it: warnings go to the log. */
public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 e() {
        return instance;
    }

    public void k(String format, Object... args) {
        Log.w("FirebasePerformance", String.format(format, args));
    }
}
