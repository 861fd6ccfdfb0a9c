// Stand-in for Material's SwipeDismissBehavior.OnDismissListener (app.ui2).
package app.ui2;

import android.view.View;

public interface DismissListener {
    void onDismiss(View view);
}
