/*
 * Tests the history screen and holds the shared helpers that the favourites tests import. Rows are
 * written straight into the translator table, screens go through their full lifecycle with the
 * main looper idled, and dialogs are driven by clicking their buttons. The tests check list text
 * and tint, the detail intent and interstitial with and without a loaded ad, and single and bulk
 * delete behind confirm dialogs that carry a native ad. Static switches a test changes are reset
 * afterwards.
 */
package valdedex.malay.thai.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import appcore.CoreAppInitProvider;
import com.google.android.gms.ads.nativead.NativeAdView;
import database.TranslatorOpenHelper;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import store.HistoryStore;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    /** Saves one translated pair, as a translation does. */
    static void save(String source, String translation, String fav) {
        // Column names match the translator table; both language tags are fixed, so every saved
        // row goes from en to ms.
        ContentValues row = new ContentValues();
        row.put("strlang1", source);
        row.put("strlang2", translation);
        row.put("taglang1", "en");
        row.put("taglang2", "ms");
        row.put("fav", fav);
        // try-with-resources closes the helper after the single insert.
        try (TranslatorOpenHelper helper = new TranslatorOpenHelper(RuntimeEnvironment.getApplication(), 0)) {
            helper.getWritableDatabase().insert("translator", null, row);
        }
    }

    static <T extends android.app.Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Idling after setup runs work the screen posts while starting, such as filling the list
        // and loading ads, before the caller checks it.
        idleMainLooper();
        return activity;
    }

    static TextView row(ListView list, int position) {
        // Builds a fresh row view with nothing to reuse and returns its text view, so the result
        // reflects the adapter's current data.
        return list.getAdapter().getView(position, null, list).findViewById(R.id.tvHistoryName);
    }

    /** Taps the row's delete icon and returns the confirm dialog once its native ad is in. */
    static AlertDialog confirmDelete(ListView list, int position) {
        ((View) row(list, position).getParent()).findViewById(R.id.delete).performClick();
        // The delete icon sits beside the text in the row's parent. Idling lets the dialog appear
        // and its native ad attach before the placeholder is checked.
        idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        FrameLayout placeholder = dialog.findViewById(R.id.fl_adplaceholder);
        assertTrue(placeholder.getChildAt(0) instanceof NativeAdView);
        return dialog;
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idleMainLooper();
        // Whichever choice it makes, each button must dismiss the dialog.
        assertFalse(dialog.isShowing());
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(CoreAppInitProvider.class);
    }

    @After
    public void tearDown() {
        // Resets the static ad-failure switch and text size that tests change, since static values
        // would otherwise carry into later tests.
        InterstitialAd.failLoads = false;
        HistoryStore.textSize = 18f;
    }

    @Test
    public void listsSavedRowsWithTintedTranslationOrEmptyText() {
        HistoryActivity empty = open(HistoryActivity.class);
        assertEquals(View.VISIBLE, empty.emptyText.getVisibility());
        assertEquals(empty.getString(R.string.no_history_data_found), empty.emptyText.getText().toString());

        save("hello", "halo", "0");
        // The text size is set before opening so the rows are built at 24sp.
        HistoryStore.textSize = 24f;
        HistoryActivity history = open(HistoryActivity.class);
        assertEquals(View.GONE, history.emptyText.getVisibility());
        assertEquals(1, history.historyList.getAdapter().getCount());
        TextView text = row(history.historyList, 0);
        assertEquals("hello\n\nhalo", text.getText().toString());
        Spanned spanned = (Spanned) text.getText();
        ForegroundColorSpan[] tint = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class);
        assertEquals(1, tint.length);
        // The single tint starts at 7, the length of "hello" plus the two newlines, so it colours
        // only the translation.
        assertEquals(7, spanned.getSpanStart(tint[0]));
        // The expected size is 24sp converted to pixels with the screen's display metrics.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24f,
                history.getResources().getDisplayMetrics()), text.getTextSize(), 0.01f);
    }

    @Test
    public void tapOpensDetailWithRowExtrasAndShowsLoadedInterstitial() {
        save("hello", "halo", "1");
        HistoryActivity history = open(HistoryActivity.class);
        InterstitialAd ad = history.interstitialAd;
        history.historyList.performItemClick(null, 0, 0);
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(TranslateActivity.class.getName(), detail.getComponent().getClassName());
        // "1" is the id of the only row inserted.
        assertEquals("1", detail.getStringExtra("ID"));
        assertEquals("hello", detail.getStringExtra("strLang1"));
        assertEquals("halo", detail.getStringExtra("strLang2"));
        assertEquals("en", detail.getStringExtra("tagLang1"));
        assertEquals("ms", detail.getStringExtra("tagLang2"));
        assertEquals("1", detail.getStringExtra("Fav"));
        assertSame(history, ad.shownIn);

        // With ad loads failing, the screen holds no interstitial, yet a tap still opens the
        // detail screen with the row's extras.
        InterstitialAd.failLoads = true;
        HistoryActivity noAd = open(HistoryActivity.class);
        assertNull(noAd.interstitialAd);
        noAd.historyList.performItemClick(null, 0, 0);
        assertEquals("hello", shadowOf(noAd).getNextStartedActivity().getStringExtra("strLang1"));
    }

    @Test
    public void deleteIconConfirmsWithNativeAdYesDeletesRowNoOnlyCloses() {
        save("a", "1", "0");
        save("b", "2", "0");
        HistoryActivity history = open(HistoryActivity.class);
        // Position 0 is the row for a; while its dialog shows, both ad containers are hidden.
        AlertDialog dialog = confirmDelete(history.historyList, 0);
        assertEquals(View.GONE, history.topAdContainer.getVisibility());
        assertEquals(View.GONE, history.bottomAdContainer.getVisibility());
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(View.VISIBLE, history.topAdContainer.getVisibility());
        assertEquals(View.VISIBLE, history.bottomAdContainer.getVisibility());
        assertEquals(2, history.historyList.getAdapter().getCount());

        // Confirming deletes a and leaves b as the only row.
        press(confirmDelete(history.historyList, 0), AlertDialog.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, history.topAdContainer.getVisibility());
        assertEquals(1, history.historyList.getAdapter().getCount());
        assertEquals("b\n\n2", row(history.historyList, 0).getText().toString());
    }

    @Test
    public void deleteAllEmptiesTableOnYesOnly() {
        save("a", "1", "1");
        HistoryActivity history = open(HistoryActivity.class);
        shadowOf(history).clickMenuItem(R.id.action_delete_all_data);
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, history.historyList.getAdapter().getCount());

        shadowOf(history).clickMenuItem(R.id.action_delete_all_data);
        // Idling lets the dialog's native ad load before it is checked.
        idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((FrameLayout) dialog.findViewById(R.id.fl_adplaceholder)).getChildAt(0) instanceof NativeAdView);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        // After confirming, the list is empty, the empty text shows and the bottom ad container is
        // back.
        assertEquals(0, history.historyList.getAdapter().getCount());
        assertEquals(View.VISIBLE, history.emptyText.getVisibility());
        assertEquals(View.VISIBLE, history.bottomAdContainer.getVisibility());

        // The home menu item finishes the screen.
        shadowOf(history).clickMenuItem(android.R.id.home);
        assertTrue(history.isFinishing());
    }
}
