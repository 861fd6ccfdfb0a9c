// Stand-in for AppCompat's MenuBuilder (menu): the framework menu's items and the callback taps go to.
package menu;

import android.view.Menu;
import android.view.MenuItem;

public final class MenuBuilder {
    public final Menu items;
    public MenuClosedListener callback;

    public MenuBuilder(Menu items) {
        this.items = items;
    }

    public void setCallback(MenuClosedListener callback) {
        this.callback = callback;
    }

    public boolean performItemAction(MenuItem item) {
        return callback != null && callback.onNavigationItemSelected(this, item);
    }
}
