// Stand-in for Play Core's AppUpdateManager (com.google.android.play.core.appupdate).
package f6;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public final k_2 a = new k_2();
    public final Context c;
    public final List<h6.a_2> listeners = new ArrayList<>();

    private e_2(Context context) {
        this.c = context.getApplicationContext();
    }

    public static e_2 create(Context context) {
        return new e_2(context);
    }

    public Task<a_2> getAppUpdateInfo() {
        return a.appUpdateInfo(c);
    }

    public void registerListener(h6.a_2 listener) {
        listeners.add(listener);
    }

    /** Only a test calls this: the store's install status changes, and each registered listener is told. */
    public void setInstallStatus(int status) {
        k_2.installStatus = status;
        for (h6.a_2 listener : new ArrayList<>(listeners)) {
            listener.a(status);
        }
    }
}
