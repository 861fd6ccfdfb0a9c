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

    public e_2(Context context) {
        this.c = context.getApplicationContext();
    }

    public Task<a_2> getAppUpdateInfo() {
        return a.appUpdateInfo(c);
    }

    public void registerListener(h6.a_2 listener) {
        listeners.add(listener);
    }
}
