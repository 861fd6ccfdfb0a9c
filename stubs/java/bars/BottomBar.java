// Stand-in for Material's bottom bar inset handling (bars): the bar's margins follow the window insets.
package bars;

import android.view.View;
import android.view.ViewGroup;

public final class BottomBar {
    public final View view;
    public int bottomInset;
    public int leftInset;
    public int rightInset;

    public BottomBar(View view) {
        this.view = view;
    }

    public void updateMargins() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(leftInset, params.topMargin, rightInset, bottomInset);
        view.setLayoutParams(params);
    }
}
