// Stand-in for AndroidX ActionBarDrawerToggle's toolbar delegate.
package app.main;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarDelegate implements ToggleDelegate {
    public final Toolbar toolbar;

    public ToolbarDelegate(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public Context getThemedContext() {
        return toolbar.getContext();
    }

    @Override
    public Drawable getUpIndicator() {
        // Read live here; AndroidX keeps the icon the toolbar had at construction.
        return toolbar.getNavigationIcon();
    }
}
