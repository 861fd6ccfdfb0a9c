// Stand-in for Firebase In-App Messaging's auto-dismiss timer owner (display): the display and its activity.
package display;

import android.app.Activity;

public final class MessageDisplay {
    public final DisplayDismisser controller;
    public final Activity activity;

    public MessageDisplay(DisplayDismisser controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }
}
