/*
 * Checks the app's MaterialRadioButton under the app theme. By default it uses theme colours and,
 * once attached, sets a button tint that depends on state; turning that flag off removes the tint
 * entirely. A buttonTint given as an XML attribute overrides the theme tint even though the flag
 * stays on.
 */
package app.ui;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import valdedex.malay.thai.translator.R;

@RunWith(RobolectricTestRunner.class)
public class MaterialRadioButtonTest {
    private static final int ENABLED = android.R.attr.state_enabled;
    private static final int CHECKED = android.R.attr.state_checked;

    private static Context themed() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    @Test
    public void themeColorsTintUntilSwitchedOff() {
        MaterialRadioButton button = new MaterialRadioButton(themed(), null);
        assertTrue(button.useMaterialThemeColors);
        // The tint is read after onAttachedToWindow, which the test calls directly since the
        // button is never added to a window.
        button.onAttachedToWindow();
        ColorStateList tint = button.getButtonTintList();
        // Three state sets map to three distinct colours: enabled and checked, enabled only, and
        // checked without enabled.
        assertEquals(0xFF3F51B5, tint.getColorForState(new int[] {ENABLED, CHECKED}, 0));
        assertEquals(0xFF757575, tint.getColorForState(new int[] {ENABLED}, 0));
        assertEquals(0xFF9E9E9E, tint.getColorForState(new int[] {CHECKED}, 0));
        button.setUseMaterialThemeColors(false);
        // Turning theme colours off leaves no tint list at all, not a default one.
        assertNull(button.getButtonTintList());
    }

    @Test
    public void xmlButtonTintWins() {
        MaterialRadioButton button = new MaterialRadioButton(themed(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.buttonTint, "#FF00FF00").build());
        button.onAttachedToWindow();
        // The flag stays true, yet the XML colour is the tint in use.
        assertTrue(button.useMaterialThemeColors);
        assertEquals(0xFF00FF00, button.getButtonTintList().getDefaultColor());
    }
}
