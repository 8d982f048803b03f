/*
 * Writes the text to the Android log at debug level under the caller's tag.
 */
package com.solberix.apptuse.helper;

import android.util.Log;

public class CustomLogger {
    public static void showLog(String tag, String text) {
        Log.d(tag, text);
    }
}
