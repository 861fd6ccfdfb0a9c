// Stand-in for AndroidX's OnApplyWindowInsetsListener (views).
package views;

import android.view.View;

public interface InsetsListener {
    ViewInsets onApplyWindowInsets(View view, ViewInsets insets);
}
