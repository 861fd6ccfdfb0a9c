// Stand-in for AndroidX's WindowInsetsCompat (views), over the framework's WindowInsets.
package views;

import android.view.WindowInsets;

public final class ViewInsets {
    public final WindowInsets insets;

    public ViewInsets(WindowInsets insets) {
        this.insets = insets;
    }

    public int bottom() {
        return insets.getSystemWindowInsetBottom();
    }

    public int left() {
        return insets.getSystemWindowInsetLeft();
    }

    public int right() {
        return insets.getSystemWindowInsetRight();
    }
}
