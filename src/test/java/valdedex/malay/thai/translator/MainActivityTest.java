/*
 * Runs the main translator screen under Robolectric against a local HTTP server. The server's port
 * is written into the "translate_server" preference before the activity is built, so translation
 * requests go to that server. The translate helper drives one request from text entry to output
 * and waits for the progress bar to clear. savedRows reads the translator table back to check what
 * was saved. Other tests cover the language swap, failure and blank input, the drawer entries,
 * voice-input results and the exit dialog on back.
 */
package valdedex.malay.thai.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import database.TranslatorOpenHelper;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Started fresh for each test in setUp and stopped in tearDown, so no test reuses another's
     * server.
     */
    private HttpServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Runs the app's init provider as the platform would at process start, before any activity
        // exists.
        Robolectric.setupContentProvider(appcore.CoreAppInitProvider.class);
        // Port 0 lets the system pick a free port; the real port is read back through getAddress
        // on the next line.
        server = StubServer.start(0, null);
        // Stored before buildActivity, so the preference already points at this test's server when
        // MainActivity is set up.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("translate_server", "http://127.0.0.1:" + server.getAddress().getPort()).apply();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // A zero delay stops the server at once, freeing it for the next test's setUp.
        server.stop(0);
    }

    /**
     * Types the text, clicks Translate and checks that the progress bar appeared. It then polls up
     * to 200 times at 25 ms (about 5 seconds), idling the main looper each round so the posted
     * result can reach the views. If the bar is still visible after the last round, the GONE
     * assertion fails the test rather than returning stale output.
     */
    private String translate(String text) throws InterruptedException {
        activity.inputText.setText(text);
        activity.findViewById(R.id.btnTranslate).performClick();
        // Checks that the click shows the bar synchronously, before any response has arrived.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        for (int i = 0; i < 200 && activity.progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(25);
            // The response is handed to the UI through the main looper, which Robolectric only
            // runs when told to.
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        return activity.outputText.getText().toString();
    }

    /**
     * Opens its own helper and reads every row in insertion order (_id), joining the five columns
     * with "|" so a row compares as one string. An empty table gives an empty list, and
     * try-with-resources closes both the cursor and the helper.
     */
    private List<String> savedRows() {
        List<String> rows = new ArrayList<>();
        try (TranslatorOpenHelper helper = new TranslatorOpenHelper(activity, 0);
             Cursor c = helper.getReadableDatabase().rawQuery("select strlang1, strlang2, taglang1, taglang2, fav from translator order by _id", null)) {
            while (c.moveToNext()) {
                rows.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3) + "|" + c.getString(4));
            }
        }
        return rows;
    }

    @Test
    public void translatesThroughTheServerAndSavesTheRow() throws Exception {
        // With default settings the request goes from ms to th, and exactly one row is saved with
        // fav "0".
        assertEquals("กิน ปลา", translate("makan ikan"));
        assertEquals(List.of("makan ikan|กิน ปลา|ms|th|0"), savedRows());
    }

    @Test
    public void swapTranslatesTheOtherWay() throws Exception {
        // Swap stores "th" as lan1, so both the request and the saved row's tags are reversed.
        activity.findViewById(R.id.btnSwap).performClick();
        assertEquals("th", activity.preferences.getString("lan1", null));
        assertEquals("minum air", translate("ดื่ม น้ำ"));
        assertEquals(List.of("ดื่ม น้ำ|minum air|th|ms|0"), savedRows());
    }

    @Test
    public void failureAndEmptyInputSaveNothing() throws Exception {
        // With the unsupported code "xx" as lan1, the request still ends with the bar hidden, but
        // the output shows the language_not_supported text and nothing is saved.
        activity.preferences.edit().putString("lan1", "xx").apply();
        assertEquals(activity.getString(R.string.language_not_supported), translate("makan"));
        assertTrue(savedRows().isEmpty());

        // Input of spaces only counts as empty: the bar never shows, and a toast asks for text
        // instead.
        activity.inputText.setText("   ");
        activity.findViewById(R.id.btnTranslate).performClick();
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(activity.getString(R.string.enter_text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerEntriesOpenTheirScreensAndCloseTheDrawer() {
        NavigationView navigation = (NavigationView) activity.findViewById(R.id.nav_view);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // Targets are listed in menu-row order. null marks the share row, whose intent is a
        // chooser wrapping the share text. Row 4 is checked to start without
        // FLAG_ACTIVITY_CLEAR_TOP, and every other screen row with it.
        Class<?>[] screens = {HistoryActivity.class, FavoriteActivity.class, SettingsActivity.class, null,
                PlayCoreDialogWrapperActivity.class, PrivacyPolicyActivity.class};
        for (int row = 0; row < screens.length; row++) {
            // Reopened on every pass, because each click is expected to close the drawer again.
            drawer.open();
            navigation.getChildAt(row).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(drawer.isOpen());
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (screens[row] == null) {
                // The share chooser carries the real ACTION_SEND intent in EXTRA_INTENT; its text
                // must name the app and include this package's id.
                Intent shared = next.getParcelableExtra(Intent.EXTRA_INTENT);
                assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("-Translator\n"));
                assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + activity.getPackageName()));
            } else {
                assertEquals(screens[row].getName(), next.getComponent().getClassName());
                // Masks out only the CLEAR_TOP bit, so other flags on the intent do not affect the
                // check.
                assertEquals(row == 4 ? 0 : Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        }
        // The interstitial loaded at start was shown after the first screen, then dismissed.
        assertNull(activity.interstitialAd);

        // With the listener removed, a click starts nothing, which shows that the navigation goes
        // through that listener.
        navigation.setNavigationItemSelectedListener(null);
        navigation.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void voiceInputReplacesTheInputWithTheFirstResult() {
        activity.inputText.setText("before");
        activity.findViewById(R.id.btnMic).performClick();
        // The mic button starts speech recognition for a result rather than a plain activity.
        Intent recognizer = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.getAction());

        Intent results = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("makan", "makanan")));
        // A cancelled result and an OK result without EXTRA_RESULTS both leave the input as it
        // was. Only OK with results replaces it, and only the first entry ("makan") is used.
        shadowOf(activity).receiveResult(recognizer, Activity.RESULT_CANCELED, results);
        shadowOf(activity).receiveResult(recognizer, Activity.RESULT_OK, new Intent());
        assertEquals("before", activity.inputText.getText().toString());
        shadowOf(activity).receiveResult(recognizer, Activity.RESULT_OK, results);
        assertEquals("makan", activity.inputText.getText().toString());
    }

    @Test
    public void exitDialogNoRestoresTheBannersThroughEventHandler() {
        // Back opens the exit dialog instead of finishing, and the top banner is hidden while the
        // dialog shows.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, activity.topAdContainer.getVisibility());
        // Idling lets the dialog fill fl_adplaceholder with exactly one view while ad_stars stays
        // INVISIBLE.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((android.view.ViewGroup) dialog.findViewById(R.id.fl_adplaceholder)).getChildCount());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.ad_stars).getVisibility());

        // "No" dismisses the dialog, makes both banners visible again and leaves the activity
        // running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.topAdContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.bottomAdContainer.getVisibility());
        assertFalse(activity.isFinishing());
    }
}
