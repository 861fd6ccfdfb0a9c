/*
 * Shows the settings screen by inflating the preference hierarchy from the settings XML resource
 * when the fragment is created.
 */
package app.listeners;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import valdedex.malay.thai.translator.R;

/**
 * Settings screen loaded from the settings preferences XML.
 */
@SuppressWarnings("deprecation")
public final class SettingsFragment extends PreferenceFragment {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
