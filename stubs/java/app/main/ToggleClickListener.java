// Stand-in for AndroidX ActionBarDrawerToggle's navigation click lambda (kind 0: the toolbar's navigation button).
package app.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class ToggleClickListener implements View.OnClickListener {
    public final ActionBarDrawerToggle toggle;
    public final int kind;

    public ToggleClickListener(ActionBarDrawerToggle toggle, int kind) {
        this.toggle = toggle;
        this.kind = kind;
    }

    /** Opens a closed drawer and closes an open one. */
    @Override
    public void onClick(View view) {
        DrawerLayout drawerLayout = toggle.drawerLayout;
        if (drawerLayout.isOpen()) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.open();
        }
    }
}
