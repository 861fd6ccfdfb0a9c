// Stand-in for AppCompat's MenuBuilder.Callback (menu).
package menu;

import android.view.MenuItem;

public interface MenuClosedListener {
    boolean onNavigationItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuClosed(MenuBuilder menu);
}
