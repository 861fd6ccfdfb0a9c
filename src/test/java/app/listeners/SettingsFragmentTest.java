/*
 * Hosts the settings fragment in a bare activity and checks the text-size list preference: four
 * entry values and a default of "18", stored both on the preference and in the default shared
 * preferences. commitNow attaches the fragment synchronously, so findPreference works on the very
 * next line.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.preference.ListPreference;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class SettingsFragmentTest {

    @Test
    public void inflatesTextSizePreferenceWithItsDefault() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SettingsFragment fragment = new SettingsFragment();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ListPreference textSize = (ListPreference) fragment.findPreference("textSize");
        assertEquals("18", textSize.getValue());
        assertEquals(4, textSize.getEntryValues().length);
        // The default must also have been written to shared preferences, not only shown by the
        // preference.
        assertEquals("18", PreferenceManager.getDefaultSharedPreferences(activity).getString("textSize", null));
    }
}
