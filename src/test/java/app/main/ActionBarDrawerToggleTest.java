/*
 * Builds a drawer layout and a toolbar by hand around the app's ActionBarDrawerToggle, then taps
 * the toolbar's navigation button to open and close the drawer. The arrow drawable's progress and
 * mirrored flag must follow the slide. The second test checks the delegate chosen when no toolbar
 * is given: ActivityToggleDelegate for a BaseActivity and FrameworkActivityDelegate for a plain
 * Activity.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionBarDrawerToggleTest {

    @Test
    public void navigationTapTogglesDrawerAndArrowFollowsSlide() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        DrawerLayout drawer = new DrawerLayout(activity);
        drawer.addView(new View(activity));
        View menu = new View(activity);
        // START gravity makes this second child the drawer; the first child is the content.
        drawer.addView(menu, new FrameLayout.LayoutParams(100, 100, Gravity.START));
        Toolbar toolbar = new Toolbar(activity);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, drawer, toolbar);
        // Registering the toggle as slide listener lets slide events reach onDrawerSlide and move
        // the arrow.
        drawer.addDrawerSlideListener(toggle);
        toolbar.setNavigationIcon(toggle.drawerArrowDrawable);
        ImageButton navButton = null;
        // The toolbar creates its navigation button when an icon is set, so the button is found by
        // type among the children; if several match, the last ImageButton is taken.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                navButton = (ImageButton) toolbar.getChildAt(i);
            }
        }

        navButton.performClick();
        assertTrue(drawer.isOpen());
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(1f, toggle.drawerArrowDrawable.progress, 0f);
        // Fully open gives progress 1 and mirrored true; fully closed below gives 0 and false.
        assertTrue(toggle.drawerArrowDrawable.mirrored);

        // Mid-slide the direction stays as it was at the last end point.
        toggle.onDrawerSlide(0.5f);
        assertEquals(0.5f, toggle.drawerArrowDrawable.progress, 0f);
        assertTrue(toggle.drawerArrowDrawable.mirrored);

        navButton.performClick();
        assertFalse(drawer.isOpen());
        // Closing hides the drawer view with GONE rather than only sliding it off.
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(0f, toggle.drawerArrowDrawable.progress, 0f);
        assertFalse(toggle.drawerArrowDrawable.mirrored);
    }

    @Test
    public void withoutToolbarTheDelegateComesFromTheActivity() {
        BaseActivity compat = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(new ActionBarDrawerToggle(compat, new DrawerLayout(compat), null).delegate instanceof ActivityToggleDelegate);
        assertTrue(new ActionBarDrawerToggle(plain, new DrawerLayout(plain), null).delegate instanceof FrameworkActivityDelegate);
    }
}
