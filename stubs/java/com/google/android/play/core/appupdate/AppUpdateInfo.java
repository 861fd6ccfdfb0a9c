// Stand-in for Play Core's AppUpdateInfo (com.google.android.play.core.appupdate).
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

/** a update availability (1 none, 2 available), b install status (11 downloaded), j flow already started. */
public class AppUpdateInfo {
    public final int a;
    public final int b;
    public boolean j;
    private final PendingIntent updateIntent;

    public AppUpdateInfo(int availability, int installStatus, PendingIntent updateIntent) {
        this.a = availability;
        this.b = installStatus;
        this.updateIntent = updateIntent;
    }

    /** The intent that starts the update flow, or null when there is no update to start. */
    public PendingIntent a(AppUpdateOptions options) {
        return updateIntent;
    }
}
