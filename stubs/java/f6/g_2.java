// Stand-in for Play Core's completeUpdate request (com.google.android.play.core.appupdate).
package f6;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Installs the downloaded update: the store then has none pending. */
public class g_2 implements Runnable {
    private final TaskCompletionSource<?> result;
    private final String packageName;

    public g_2(k_2 service, TaskCompletionSource<?> errors, TaskCompletionSource<?> result, String packageName) {
        this.result = result;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        k_2.completed.add(packageName);
        k_2.availability = 1;
        k_2.installStatus = 0;
        result.trySetResult(null);
    }
}
