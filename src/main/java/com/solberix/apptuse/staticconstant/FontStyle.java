/*
 * One thin sans-serif typeface, created when the class loads and shared by all users.
 */
package com.solberix.apptuse.staticconstant;

import android.graphics.Typeface;

public class FontStyle {
    public static Typeface thinFont = Typeface.create("sans-serif-thin", Typeface.NORMAL);
}
