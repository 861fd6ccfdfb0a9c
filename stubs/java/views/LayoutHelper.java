// Stand-in for AndroidX's ViewCompat layout-direction query (views).
package views;

import android.view.View;

public final class LayoutHelper {
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
