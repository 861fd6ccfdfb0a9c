// Stand-in for Firebase In-App Messaging's display callbacks (messaging).
package messaging;

import inapp.DismissType;

public interface DisplayCallbackHandler {
    void onDismissed(DismissType type);
}
