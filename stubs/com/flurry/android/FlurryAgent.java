package com.flurry.android;

import android.content.Context;
import android.util.Log;

/*
 * Stand-in for the Flurry analytics SDK, a remote service: it sends nothing and logs each call.
 */
public class FlurryAgent {
    public static void onStartSession(Context context, String apiKey) {
        Log.i("FlurryAgent", "session start");
    }

    public static void logEvent(String eventId) {
        Log.i("FlurryAgent", "event " + eventId);
    }

    public static void onEndSession(Context context) {
        Log.i("FlurryAgent", "session end");
    }
}
