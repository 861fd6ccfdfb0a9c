// Stand-in for Play Core's AppUpdateInfo (com.google.android.play.core.appupdate).
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

/** Update availability (1 none, 2 available), install status (11 downloaded), whether the flow already started. */
public class AppUpdateInfo {
    public final int updateAvailability;
    public final int installStatus;
    public boolean flowStarted;
    private final PendingIntent intent;

    public AppUpdateInfo(int availability, int installStatus, PendingIntent intent) {
        this.updateAvailability = availability;
        this.installStatus = installStatus;
        this.intent = intent;
    }

    /** The intent that starts the update flow, or null when there is no update to start. */
    public PendingIntent updateIntent(AppUpdateOptions options) {
        return intent;
    }
}
