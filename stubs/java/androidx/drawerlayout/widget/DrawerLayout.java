// Stand-in for AndroidX DrawerLayout: shows or hides its start-gravity child as the drawer, with no slide animation.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import drawer.DrawerSlideListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Children are stacked as in a FrameLayout; the child with layout_gravity start (or left) is the
 * drawer, hidden while closed. Opening and closing report slide 1 and 0 to the listeners.
 */
public class DrawerLayout extends FrameLayout {
    private final List<DrawerSlideListener> listeners = new ArrayList<>();
    private boolean open;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showDrawer(false);
    }

    public void addDrawerSlideListener(DrawerSlideListener listener) {
        listeners.add(listener);
    }

    public boolean isOpen() {
        return open;
    }

    public void open() {
        showDrawer(true);
    }

    /** Closes the drawer. */
    public void closeDrawers() {
        showDrawer(false);
    }

    private void showDrawer(boolean show) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (gravity != LayoutParams.UNSPECIFIED_GRAVITY
                    && (Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                child.setVisibility(show ? VISIBLE : GONE);
            }
        }
        if (open != show) {
            open = show;
            for (DrawerSlideListener listener : new ArrayList<>(listeners)) {
                listener.onDrawerSlide(show ? 1.0f : 0.0f);
            }
        }
    }
}
