// Stand-in for Material's theme colour helpers (com.google.android.material.color.MaterialColors).
package colors;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public final class ThemeColors {
    /** Resolves a colour attribute from the view's theme; throws if the theme lacks it. */
    public static int getColor(int attr, View view) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("Theme has no colour for attribute 0x" + Integer.toHexString(attr));
        }
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    /** Draws overlay, its alpha scaled by overlayAlpha, over background and returns the result. */
    public static int layer(float overlayAlpha, int background, int overlay) {
        float fa = Color.alpha(overlay) * overlayAlpha / 255f;
        float ba = Color.alpha(background) / 255f;
        float a = fa + ba * (1 - fa);
        if (a == 0) {
            return Color.TRANSPARENT;
        }
        return Color.argb(Math.round(a * 255),
                Math.round((Color.red(overlay) * fa + Color.red(background) * ba * (1 - fa)) / a),
                Math.round((Color.green(overlay) * fa + Color.green(background) * ba * (1 - fa)) / a),
                Math.round((Color.blue(overlay) * fa + Color.blue(background) * ba * (1 - fa)) / a));
    }
}
