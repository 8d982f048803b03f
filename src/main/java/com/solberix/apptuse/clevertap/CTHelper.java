package com.solberix.apptuse.clevertap;

import com.clevertap.android.sdk.CleverTapAPI;

import java.util.HashMap;

/*
 * Events for CleverTap; UIApplication hands it the instance at start.
 */
public class CTHelper {
    public static CleverTapAPI cleverTapAPI;

    public static void eventPageView(String pageName) {
        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("Page Name", pageName);
        cleverTapAPI.pushEvent("Page View", properties);
    }
}
