// Stand-in for AndroidX AppCompatDelegateImpl: the activity that a BaseActivity's delegate serves.
package app.main;

import android.app.Activity;

public final class CompatDelegateImpl {
    public final Activity activity;

    public CompatDelegateImpl(Activity activity) {
        this.activity = activity;
    }
}
