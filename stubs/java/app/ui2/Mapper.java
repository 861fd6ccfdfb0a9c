// Stand-in for the AccessibilityViewCommand that swipe dismissal registers (app.ui2).
package app.ui2;

import android.view.View;

public interface Mapper {
    boolean dismissView(View view);
}
