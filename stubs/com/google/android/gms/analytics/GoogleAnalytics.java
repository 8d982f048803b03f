package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/*
 * Stand-in for the Google Analytics SDK, a remote service: it sends nothing and logs each call.
 */
public class GoogleAnalytics {
    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics();
    }

    public void reportActivityStart(Activity activity) {
        Log.i("GoogleAnalytics", "activity start " + activity.getLocalClassName());
    }

    public void reportActivityStop(Activity activity) {
        Log.i("GoogleAnalytics", "activity stop " + activity.getLocalClassName());
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
