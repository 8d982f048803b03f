/*
 * Every instance opens the same private file "apptuse", so values saved through one instance are
 * read through any other.
 */
package com.solberix.apptuse.helper;

import android.content.Context;
import android.content.SharedPreferences;

/*
 * The app's settings, all in one store. An absent key reads "" through getPreference and null
 * through getName.
 */
public class PreferenceHelper {
    private SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences("apptuse", Context.MODE_PRIVATE);
    }

    public String getPreference(String key) {
        return preferences.getString(key, "");
    }

    /**
     * Same store as getPreference; only the default for a missing key differs.
     */
    public String getName(String key) {
        return preferences.getString(key, null);
    }

    public boolean containsPreference(String key) {
        return preferences.contains(key);
    }

    public void savePreference(String key, String value) {
        // apply() updates memory at once and writes the file in the background, so a read right
        // after sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void saveName(String key, String value) {
        savePreference(key, value);
    }
}
