package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/*
 * Stand-in for the Google Analytics SDK's tracker: it sends nothing and logs each hit.
 */
public class Tracker {
    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Log.i("GoogleAnalytics", "hit " + params + " on screen " + screenName);
    }
}
