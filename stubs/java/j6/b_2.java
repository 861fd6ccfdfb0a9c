// Stand-in for Play Core's review info implementation (com.google.android.play.core.review).
package j6;

import android.app.PendingIntent;

/** c the confirmation intent of the review dialog, d true when no dialog is needed. */
public class b_2 extends a_2 {
    public final PendingIntent c;
    public final boolean d;

    public b_2(PendingIntent confirmationIntent, boolean noDialog) {
        this.c = confirmationIntent;
        this.d = noDialog;
    }
}
