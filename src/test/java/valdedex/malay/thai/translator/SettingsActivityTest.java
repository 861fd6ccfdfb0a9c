/*
 * Checks that a text size chosen in the settings fragment reaches HistoryStore.textSize once
 * MainActivity is set up. It also checks that the up item starts MainActivity with exactly
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package valdedex.malay.thai.translator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;

import appcore.CoreAppInitProvider;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import store.HistoryStore;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class SettingsActivityTest {

    @After
    public void resetTextSize() {
        // textSize is static and outlives this test, so it is put back to 18 for the tests that
        // follow.
        HistoryStore.textSize = 18f;
    }

    @Test
    public void textSizeChoiceReachesStoreAndUpOpensMain() {
        Robolectric.setupContentProvider(CoreAppInitProvider.class);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.content_frame);
        ((ListPreference) fragment.findPreference("textSize")).setValue("26");

        // The stored "26" shows up in the store as 26f only after MainActivity has been set up.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(26f, HistoryStore.textSize, 0f);

        shadowOf(settings).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
        // Compares the whole flag set, so any extra flag on the up intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, up.getFlags());
    }
}
