/*
 * Draws a radio button whose button tint can follow the Material surface colors. The constructor
 * wraps the context in a Material theme overlay, applies any tint set in XML, and reads the
 * useMaterialThemeColors flag. When the view is attached, or when setUseMaterialThemeColors is
 * called, the view builds a four-state ColorStateList from theme colors. That list is built once
 * and kept in tintList.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import attrs.StyleableAttrs;

import colors.ThemeColors;

import com.applovin.sdk.R;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.google.android.material.internal.ThemeEnforcement;

import compat.ButtonTintCompat;

import themes.ColorStateLists;

public final class MaterialRadioButton extends AppCompatRadioButton {

  /**
   * State specs for enabled+checked, enabled+unchecked, disabled+checked and disabled+unchecked.
   * ColorStateList takes the first spec that matches, and the colors array built in
   * getMaterialThemeColorsTintList must stay index-aligned with these rows.
   */
  public static final int[][] STATE_LIST = new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked},
  };

  public boolean useMaterialThemeColors;
  public ColorStateList tintList;

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    // The context is wrapped before it reaches the superclass, so the view and its later attribute
    // lookups use the Material overlay theme.
    super(MaterialThemeOverlay.wrap(
        context,
        attrs,
        R.attr.radioButtonStyle,
        valdedex.malay.thai.translator.R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
        attrs);

    // Reassigned from getContext() so the styled attributes below are resolved against the wrapped
    // theme, not the caller's context.
    context = getContext();
    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            context,
            attrs,
            StyleableAttrs.RADIO_BUTTON,
            R.attr.radioButtonStyle,
            valdedex.malay.thai.translator.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

    // Index 0 is only applied when present, so a button tint set in XML is installed here and
    // later stops onAttachedToWindow from replacing it.
    if (a.hasValue(0)) {
      ButtonTintCompat.setButtonTintList(this, ColorStateLists.fromTypedArray(context, a, 0));
    }
    useMaterialThemeColors = a.getBoolean(1, false);

    a.recycle();
  }

  /**
   * The list is built lazily on first use and cached in tintList. Later calls return that same
   * instance, so theme colors are read only once per view.
   */
  private ColorStateList getMaterialThemeColorsTintList() {
    if (tintList == null) {
      int[] controlActivatedColor = new int[STATE_LIST.length];

      int colorControlActivated =
          ThemeColors.getColor(R.attr.colorControlActivated, this);
      int colorOnSurface = ThemeColors.getColor(valdedex.malay.thai.translator.R.attr.colorOnSurface, this);
      int colorSurface = ThemeColors.getColor(valdedex.malay.thai.translator.R.attr.colorSurface, this);

      // Each entry passes a fraction, colorSurface and a foreground color to ThemeColors.layer: 1
      // with colorControlActivated for enabled+checked, 0.54 with colorOnSurface for
      // enabled+unchecked, and 0.38 for both disabled rows.
      controlActivatedColor[0] =
          ThemeColors.layer(1f, colorSurface, colorControlActivated);
      controlActivatedColor[1] =
          ThemeColors.layer(0.54f, colorSurface, colorOnSurface);
      controlActivatedColor[2] =
          ThemeColors.layer(0.38f, colorSurface, colorOnSurface);
      controlActivatedColor[3] =
          ThemeColors.layer(0.38f, colorSurface, colorOnSurface);

      tintList = new ColorStateList(STATE_LIST, controlActivatedColor);
    }
    return tintList;
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The theme tint is applied only when the XML flag is set and no tint exists yet, so an
    // explicit tint from the constructor wins.
    if (useMaterialThemeColors && ButtonTintCompat.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    if (useMaterialThemeColors) {
      ButtonTintCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
    } else {
      // Turning the flag off clears the tint entirely, which also drops any tint that was set from
      // XML.
      ButtonTintCompat.setButtonTintList(this, null);
    }
  }
}
