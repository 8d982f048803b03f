package com.clevertap.android.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/*
 * Stand-in for the CleverTap SDK, a remote service: it sends nothing and logs each event.
 */
public class CleverTapAPI {
    private static CleverTapAPI instance;

    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        if (instance == null) {
            instance = new CleverTapAPI();
        }
        return instance;
    }

    public void pushEvent(String eventName, Map<String, Object> eventActions) {
        Log.i("CleverTapAPI", "event " + eventName + " " + eventActions);
    }
}
