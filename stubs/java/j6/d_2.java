// Stand-in for Play Core's ReviewManager (com.google.android.play.core.review).
package j6;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** c the handler that receives the review dialog's result. */
public class d_2 {
    public final Handler c = new Handler(Looper.getMainLooper());

    public static d_2 create(Context context) {
        return new d_2();
    }

    /** The stand-in store has no review dialog of its own, so the wrapper activity has none to show. */
    public Task<a_2> requestReviewFlow() {
        return Tasks.forResult(new b_2(null, false));
    }
}
