package com.solberix.apptuse.firebase;

import com.google.firebase.crash.FirebaseCrash;

/*
 * Leaves a line in the crash reports.
 */
public class FirebaseReport {
    public static void showLog(String text) {
        FirebaseCrash.log(text);
    }
}
