/*
 * Holds one tracker, built when UIApplication starts, for every screen; trackScreen names the
 * screen on it, then sends a bare screen-view hit.
 */
package com.solberix.apptuse.ga;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.solberix.apptuse.helper.PreferenceHelper;

/*
 * Sends screen views to Google Analytics through the tracker of the store's code (android_ga_code).
 */
public class GAnalytics {
    private Tracker tracker;

    public GAnalytics(Context context) {
        // The code is read once: an absent key reads "" through getPreference, and a later change
        // needs a new GAnalytics.
        tracker = GoogleAnalytics.getInstance(context).newTracker(new PreferenceHelper(context).getPreference("android_ga_code"));
    }

    public void trackScreen(String screenName) {
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
