// Stand-in for AndroidX AppCompatDelegate's drawer toggle delegate: uses the activity's action bar and theme.
package app.main;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ActivityToggleDelegate implements ToggleDelegate {
    public final CompatDelegateImpl delegateImpl;

    public ActivityToggleDelegate(CompatDelegateImpl delegateImpl) {
        this.delegateImpl = delegateImpl;
    }

    @Override
    public Context getThemedContext() {
        return new FrameworkActivityDelegate(delegateImpl.activity).getThemedContext();
    }

    @Override
    public Drawable getUpIndicator() {
        return new FrameworkActivityDelegate(delegateImpl.activity).getUpIndicator();
    }
}
