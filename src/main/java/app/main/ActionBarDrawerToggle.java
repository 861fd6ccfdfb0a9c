/*
 * Drives the drawer arrow icon from the drawer's slide position. The constructor picks a delegate,
 * and that delegate must exist before the DrawerArrowDrawable is built from its themed context.
 * Each onDrawerSlide call then pushes the position into the drawable as progress. It sets the
 * drawable's mirrored flag at the fully open end and clears it at the fully closed end, and
 * invalidates only when a value actually changes.
 */
package app.main;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import drawable.DrawerArrowDrawable;

import drawer.DrawerSlideListener;

import valdedex.malay.thai.translator.R;

public final class ActionBarDrawerToggle implements DrawerSlideListener {
    public final ToggleDelegate delegate;
    public final DrawerArrowDrawable drawerArrowDrawable;
    public boolean flipped = false;
    public final DrawerLayout drawerLayout;
    public final int closeDrawerContentDesc;
    public final int openDrawerContentDesc;

    /**
     * Delegate priority runs: the toolbar, then the activity's compat delegate, then
     * FrameworkActivityDelegate. Any DelegateProvider activity must also be a BaseActivity, or the
     * cast fails.
     */
    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        if (toolbar != null) {
            this.delegate = new ToolbarDelegate(toolbar);
            toolbar.setNavigationOnClickListener(new ToggleClickListener(this, 0));
        } else if (activity instanceof DelegateProvider) {
            BaseActivity compatActivity = (BaseActivity) activity;
            CompatDelegateImpl delegateImpl = (CompatDelegateImpl) compatActivity.getDelegate();
            // Dereferences the compat delegate so that a null result from getDelegate() fails here
            // with a NullPointerException.
            delegateImpl.getClass();
            this.delegate = new ActivityToggleDelegate(delegateImpl);
        } else {
            this.delegate = new FrameworkActivityDelegate(activity);
        }
        this.drawerLayout = drawerLayout;
        this.openDrawerContentDesc = R.string.navigation_drawer_open;
        this.closeDrawerContentDesc = R.string.navigation_drawer_close;
        // This reads delegate.getThemedContext(), so it must stay after the delegate is assigned
        // in every branch above.
        this.drawerArrowDrawable = new DrawerArrowDrawable(this.delegate.getThemedContext());
        this.delegate.getUpIndicator();
    }

    public final void onDrawerSlide(float position) {
        // Mirroring changes only at the exact ends: 1.0 sets it and 0.0 clears it. Positions in
        // between keep whichever end was last reached, so opening to 1.0 and sliding back to 0.5
        // stays mirrored until 0.0.
        if (position == 1.0f) {
            if (!drawerArrowDrawable.mirrored) {
                drawerArrowDrawable.mirrored = true;
                drawerArrowDrawable.invalidateSelf();
            }
        } else if (position == 0.0f && drawerArrowDrawable.mirrored) {
            drawerArrowDrawable.mirrored = false;
            drawerArrowDrawable.invalidateSelf();
        }
        // Progress is compared and written separately from mirroring, so a single call at 1.0 or
        // 0.0 can invalidate the drawable twice.
        if (drawerArrowDrawable.progress != position) {
            drawerArrowDrawable.progress = position;
            drawerArrowDrawable.invalidateSelf();
        }
    }
}
