package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/*
 * Stand-in for the Google Analytics SDK's hit builders: a screen view is its hit type alone.
 */
public class HitBuilders {
    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> params = new HashMap<String, String>();
            params.put("&t", "screenview");
            return params;
        }
    }
}
