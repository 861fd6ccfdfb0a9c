// Stand-in for AndroidX ActionBarDrawerToggle.Delegate: where the drawer toggle gets its context and up indicator.
package app.main;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ToggleDelegate {
    Context getThemedContext();

    Drawable getUpIndicator();
}
