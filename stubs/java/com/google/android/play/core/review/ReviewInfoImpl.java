// Stand-in for Play Core's review info implementation (com.google.android.play.core.review).
package com.google.android.play.core.review;

import android.app.PendingIntent;

/** c the confirmation intent of the review dialog, d true when no dialog is needed. */
public class ReviewInfoImpl extends ReviewInfo {
    public final PendingIntent c;
    public final boolean d;

    public ReviewInfoImpl(PendingIntent confirmationIntent, boolean noDialog) {
        this.c = confirmationIntent;
        this.d = noDialog;
    }
}
