package com.clevertap.android.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/*
 * Stand-in for the CleverTap SDK, a remote service: it sends nothing and logs each event.
 */
public class CleverTapAPI {
    public static CleverTapAPI getDefaultInstance(Context context) {
        return new CleverTapAPI();
    }

    public void pushEvent(String eventName, Map<String, Object> eventActions) {
        Log.i("CleverTapAPI", "event " + eventName + " " + eventActions);
    }
}
