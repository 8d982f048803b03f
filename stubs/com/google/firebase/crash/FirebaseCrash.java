package com.google.firebase.crash;

import android.util.Log;

/*
 * Stand-in for Firebase crash reporting, a remote service: it sends nothing and logs each line.
 */
public class FirebaseCrash {
    public static void log(String message) {
        Log.i("FirebaseCrash", message);
    }
}
