// Stand-in for Play Core's review info implementation (com.google.android.play.core.review).
package com.google.android.play.core.review;

import android.app.PendingIntent;

/** The confirmation intent of the review dialog; noDialog true when no dialog is needed. */
public class ReviewInfoImpl extends ReviewInfo {
    public final PendingIntent confirmationIntent;
    public final boolean noDialog;

    public ReviewInfoImpl(PendingIntent confirmationIntent, boolean noDialog) {
        this.confirmationIntent = confirmationIntent;
        this.noDialog = noDialog;
    }
}
