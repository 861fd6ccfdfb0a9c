// Stand-in for Material's styleable attribute arrays (com.google.android.material.R.styleable).
package attrs;

import valdedex.malay.thai.translator.R;

public final class StyleableAttrs {
    /** Index 0 buttonTint, index 1 useMaterialThemeColors. */
    public static final int[] RADIO_BUTTON = R.styleable.MaterialRadioButton;
}
