// Stand-in for Firebase In-App Messaging's FirebaseInAppMessaging (com.google.firebase.inappmessaging).
package messaging;

import android.content.Context;
import android.content.SharedPreferences;

/** No campaigns are fetched; the data-collection setting is kept in the app's preferences. */
public class InAppMessaging {
    public final DataCollection dataCollection;
    public boolean messagesSuppressed;

    public InAppMessaging(Context context) {
        dataCollection = new DataCollection(new Preferences(context.getSharedPreferences("inappmessaging", Context.MODE_PRIVATE)));
    }

    public static final class DataCollection {
        public final Preferences preferences;

        DataCollection(Preferences preferences) {
            this.preferences = preferences;
        }
    }

    public static final class Preferences {
        private final SharedPreferences store;

        Preferences(SharedPreferences store) {
            this.store = store;
        }

        public void setBoolean(String key, boolean value) {
            store.edit().putBoolean(key, value).apply();
        }
    }
}
