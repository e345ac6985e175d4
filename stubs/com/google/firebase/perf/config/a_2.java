package com.google.firebase.perf.config;

import android.content.Context;

/** Stand-in for Firebase Performance's configuration as app.perf names it: it keeps the context. */
public class a_2 {
    private static final a_2 instance = new a_2();
    private Context context;

    public static a_2 g() {
        return instance;
    }

    public void O(Context context) {
        this.context = context;
    }
}
