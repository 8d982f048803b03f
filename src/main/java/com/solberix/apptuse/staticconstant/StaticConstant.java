package com.solberix.apptuse.staticconstant;

import java.util.ArrayList;

public class StaticConstant {
    public static boolean isDemo = false;
    /* Sizes ticked in the size filter; while it holds any, only products with such a variant show. */
    public static ArrayList<String> sizeArray = new ArrayList<String>();

    /* Preference keys. */
    public static class Hash {
        public static final String Appname = "Appname";
    }

    public static class DemoHash {
        public static final String Appname = "DemoAppname";
    }

    public static class ColorConfig {
        public static String top_text = "#FFFFFF";
    }
}
