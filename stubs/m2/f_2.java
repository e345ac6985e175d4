package m2;

import android.content.Context;

/** Stand-in for Firebase's app object as app.perf names it: it keeps the context it is given. */
public class f_2 {
    private final Context context;

    public f_2(Context context) {
        this.context = context;
    }

    public Context k() {
        return context;
    }
}
