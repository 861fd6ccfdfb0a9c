// Stand-in for AndroidX's CompoundButtonCompat button tint helpers (androidx.core.widget).
package compat;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

public final class ButtonTintCompat {
    /**
     * This calls the platform method directly, without AndroidX's fallback for releases before API
     * 21.
     */
    public static void setButtonTintList(CompoundButton button, ColorStateList tint) {
        button.setButtonTintList(tint);
    }

    public static ColorStateList getButtonTintList(CompoundButton button) {
        return button.getButtonTintList();
    }
}
