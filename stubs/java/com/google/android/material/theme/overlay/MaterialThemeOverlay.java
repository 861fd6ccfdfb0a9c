// Stand-in for Material's theme overlay wrapper (MaterialThemeOverlay.wrap).
package com.google.android.material.theme.overlay;

import android.content.Context;
import android.util.AttributeSet;

public final class MaterialThemeOverlay {
    /** The app declares no theme overlay attribute, so the context is kept as it is. */
    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return context;
    }
}
