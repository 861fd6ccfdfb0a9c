// Stand-in for Play Core's internal logger (com.google.android.play.core): hands on to android.util.Log.
package com.google.android.play.core.common;

import android.util.Log;

import java.util.Locale;

public class PlayCoreLog {
    private final String tag;

    public PlayCoreLog(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        Log.i(tag, String.format(Locale.US, format, args));
    }
}
