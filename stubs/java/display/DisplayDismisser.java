// Stand-in for Firebase In-App Messaging's display (display): the shown message and its callbacks.
package display;

import android.app.Activity;

import messaging.DisplayCallbackHandler;

public class DisplayDismisser {
    public Object message;
    public DisplayCallbackHandler callbacks;

    /** Takes the message off the screen: the display then holds none. */
    public static void dismiss(DisplayDismisser display, Activity activity) {
        display.message = null;
        display.callbacks = null;
    }
}
