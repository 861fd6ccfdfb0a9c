// Stand-in for AndroidX ActionBarDrawerToggle's framework-activity delegate: the activity's action bar and theme.
package app.main;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public final class FrameworkActivityDelegate implements ToggleDelegate {
    public final Activity activity;

    public FrameworkActivityDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Context getThemedContext() {
        ActionBar actionBar = activity.getActionBar();
        return actionBar != null ? actionBar.getThemedContext() : activity;
    }

    /** The theme's home-as-up indicator. */
    @Override
    public Drawable getUpIndicator() {
        // Reads the theme without the actionBarStyle default style that AndroidX passes here.
        TypedArray array = getThemedContext().obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
        Drawable indicator = array.getDrawable(0);
        array.recycle();
        return indicator;
    }
}
