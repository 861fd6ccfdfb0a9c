// Stand-in for AndroidX AppCompatDelegate's drawer toggle delegate: uses the activity's action bar and theme.
package app.main;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.measurement.m3_2;

public final class ActivityToggleDelegate implements ToggleDelegate {
    public final CompatDelegateImpl delegateImpl;

    public ActivityToggleDelegate(CompatDelegateImpl delegateImpl) {
        this.delegateImpl = delegateImpl;
    }

    @Override
    public Context getThemedContext() {
        return new m3_2(delegateImpl.activity).getThemedContext();
    }

    @Override
    public Drawable getUpIndicator() {
        return new m3_2(delegateImpl.activity).getUpIndicator();
    }
}
