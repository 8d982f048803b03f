package com.solberix.apptuse.uihandler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/*
 * A handler on the main thread that keeps the context of the screen that uses it.
 */
public class UIHandler extends Handler {
    protected Context context;

    public UIHandler() {
        super(Looper.getMainLooper());
    }

    public void setApplicationContext(Context context) {
        this.context = context;
    }
}
