package com.solberix.apptuse;

import android.app.Application;

import com.clevertap.android.sdk.CleverTapAPI;
import com.solberix.apptuse.clevertap.CTHelper;
import com.solberix.apptuse.ga.GAnalytics;

/*
 * The application: sets up the analytics that the screens report to.
 */
public class UIApplication extends Application {
    public static GAnalytics gAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        gAnalytics = new GAnalytics(this);
        CTHelper.cleverTapAPI = CleverTapAPI.getDefaultInstance(this);
    }
}
