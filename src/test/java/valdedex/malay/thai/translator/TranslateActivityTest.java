/*
 * Tests the detail screen for one saved translation pair. open builds TranslateActivity from an
 * intent carrying an id, both texts, the tags ms and jw and a fav flag, then idles the main looper
 * so posted startup work runs. clip reads the clipboard and favFlag reads the translator table.
 * HistoryStore.adCounter, HistoryStore.textSize and InterstitialAd.failLoads are static and shared
 * across tests, so setUp zeroes the counter and tearDown restores all three. The tests cover text
 * size and language names, copying, favourites, sharing, speech, the two floating menus and the ad
 * counter.
 */
package valdedex.malay.thai.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.speech.tts.TextToSpeech;
import android.util.TypedValue;

import appcore.CoreAppInitProvider;
import database.TranslatorOpenHelper;
import com.google.android.gms.internal.measurement.LogEventTask;
import configinternal.ConfigContainer;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import java.util.Date;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import store.HistoryStore;

@RunWith(RobolectricTestRunner.class)
public class TranslateActivityTest {

    /**
     * fav is passed as the string "0" or "1"; the id is always "1" and the tags are always ms to
     * jw.
     */
    private static TranslateActivity open(String input, String output, String fav) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslateActivity.class)
                .putExtra("ID", "1").putExtra("strLang1", input).putExtra("strLang2", output)
                .putExtra("tagLang1", "ms").putExtra("tagLang2", "jw").putExtra("Fav", fav);
        TranslateActivity activity = Robolectric.buildActivity(TranslateActivity.class, intent).setup().get();
        idleMainLooper();
        return activity;
    }

    /**
     * Returns null when the clipboard holds nothing; otherwise returns the text of the first clip
     * item.
     */
    private static String clip() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    /**
     * Joins the first row's fav with the row count. For example, "11" means fav 1 in a single row,
     * and "01" means unmarked in a single row. An empty table gives null.
     */
    private static String favFlag() {
        try (TranslatorOpenHelper helper = new TranslatorOpenHelper(RuntimeEnvironment.getApplication(), 0);
             Cursor row = helper.getReadableDatabase().rawQuery("select fav from translator", null)) {
            return row.moveToFirst() ? row.getString(0) + row.getCount() : null;
        }
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(CoreAppInitProvider.class);
        // Earlier tests may leave the static counter changed, so each test starts from 0.
        HistoryStore.adCounter = 0;
    }

    @After
    public void tearDown() {
        InterstitialAd.failLoads = false;
        HistoryStore.adCounter = 0;
        HistoryStore.textSize = 18f;
    }

    @Test
    public void showsBothTextsAtTextSizeWithLanguageNames() {
        HistoryStore.textSize = 30f;
        TranslateActivity detail = open("selamat pagi", "sugeng enjing", "0");
        assertEquals("selamat pagi", detail.inputText.getText().toString());
        assertEquals("sugeng enjing", detail.outputText.getText().toString());
        // Text size is stored in sp, but TextView reports pixels, so 30 sp is converted through
        // the display metrics before comparing within 0.01.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30f, detail.getResources().getDisplayMetrics());
        assertEquals(px, detail.inputText.getTextSize(), 0.01f);
        assertEquals(px, detail.outputText.getTextSize(), 0.01f);
        // The tags ms and jw are shown as the language names, not as codes.
        assertEquals("Malay", detail.tvLang1.getText().toString());
        assertEquals("Javanese", detail.tvLang2.getText().toString());
    }

    @Test
    public void copiesEachTextOrRefusesAnEmptyOne() {
        TranslateActivity detail = open("pagi", "enjing", "0");
        // The top copy button copies the input and the bottom one copies the output, each with a
        // text_copied toast.
        detail.btntopCopy.performClick();
        assertEquals("pagi", clip());
        assertEquals(detail.getString(R.string.text_copied), ShadowToast.getTextOfLatestToast());
        detail.btnCopy.performClick();
        assertEquals("enjing", clip());

        // With both texts empty, bottom copy shows do_not_copy. Top copy also leaves the clipboard
        // holding "enjing" from before, so empty text is never copied.
        TranslateActivity empty = open("", "", "0");
        empty.btnCopy.performClick();
        assertEquals(empty.getString(R.string.do_not_copy), ShadowToast.getTextOfLatestToast());
        empty.btntopCopy.performClick();
        assertEquals("enjing", clip());
    }

    @Test
    public void favouriteMarksOrUnmarksPairAndSkipsEmptyOutput() {
        // An empty output makes the favourite button write no row at all.
        open("pagi", "", "0").btnAddToFavorites.performClick();
        assertNull(favFlag());

        TranslateActivity detail = open("pagi", "enjing", "0");
        // The first click marks the pair ("11") and the second unmarks it ("01"). The count stays
        // 1 across opens, so the same row is updated rather than duplicated.
        detail.btnAddToFavorites.performClick();
        assertEquals(detail.getString(R.string.add_favorite_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals("11", favFlag());
        detail.btnAddToFavorites.performClick();
        assertEquals(detail.getString(R.string.remove_favorite), ShadowToast.getTextOfLatestToast());
        assertEquals("01", favFlag());

        // Opened with Fav "1", the first click is already an unmark.
        TranslateActivity favourite = open("pagi", "enjing", "1");
        favourite.btnAddToFavorites.performClick();
        assertEquals(favourite.getString(R.string.remove_favorite), ShadowToast.getTextOfLatestToast());
        assertEquals("01", favFlag());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void shareSendsOutputInChooser() {
        TranslateActivity detail = open("pagi", "enjing", "0");
        Rect shown = new Rect();
        assertTrue(detail.btnShare.getGlobalVisibleRect(shown));
        assertEquals(detail.btnShare.getWidth(), shown.width());
        assertTrue(shown.width() > 0);
        detail.btnShare.performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent whose text is the output only.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("enjing", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void speaksEachTextInItsLanguageOrSaysUnsupported() {
        // Only ms is registered as available, so the input is spoken in ms while the jw output
        // gets the unsupported toast and is never spoken.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("ms"));
        TranslateActivity detail = open("pagi", "enjing", "0");
        detail.btnToSpeach1.performClick();
        ShadowTextToSpeech input = shadowOf(detail.textToSpeech1);
        // Nothing is spoken until the test itself calls the engine's init listener with SUCCESS.
        input.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("pagi", input.getLastSpokenText());
        assertEquals("ms", input.getCurrentLanguage().getLanguage());

        detail.btnToSpeach2.performClick();
        ShadowTextToSpeech output = shadowOf(detail.textToSpeech2);
        output.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertNull(output.getLastSpokenText());
        assertEquals(detail.getString(R.string.language_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fabMenusOpenAndClose() {
        TranslateActivity detail = open("pagi", "enjing", "0");
        // Each fab toggles its flag. Opening fabOption1 rotates it backward and runs fabOpen on
        // its buttons, and closing runs fabClose. fabOption2 does the same with the bottom
        // animations.
        detail.fabOption1.performClick();
        assertTrue(detail.flagOne);
        assertSame(detail.rotate_backward, detail.fabOption1.getAnimation());
        assertSame(detail.fabOpen, detail.btnToSpeach1.getAnimation());
        detail.fabOption1.performClick();
        assertFalse(detail.flagOne);
        assertSame(detail.fabClose, detail.btntopCopy.getAnimation());

        detail.fabOption2.performClick();
        assertTrue(detail.flagTwo);
        assertSame(detail.fabOpenBottomAnim, detail.btnShare.getAnimation());
        detail.fabOption2.performClick();
        assertFalse(detail.flagTwo);
        assertSame(detail.rotate_forward_bottom, detail.fabOption2.getAnimation());
        assertSame(detail.fabCloseBottomAnim, detail.btnAddToFavorites.getAnimation());
    }

    @Test
    public void adCounterLogsAtSixLoadsAtSevenShowsAtEight() throws Exception {
        // With loads failing, no interstitial exists when the counter checks begin.
        InterstitialAd.failLoads = true;
        TranslateActivity detail = open("pagi", "enjing", "0");
        java.util.List<LogEventTask> events = detail.firebaseAnalytics.measurementClient.events;
        int logged = events.size();
        // Without inapp_ads in the active config, a counter of 6 logs no analytics event.
        HistoryStore.adCounter = 6;
        detail.handleAdCounter();
        assertEquals(logged, events.size());

        // Putting inapp_ads "on" into the activated config enables the counter: at 6 it logs
        // open_inapp and moves to 7.
        detail.remoteConfig.activatedCache.put(new ConfigContainer(new JSONObject().put("inapp_ads", "on"),
                new Date(), new JSONArray(), new JSONObject()));
        HistoryStore.adCounter = 6;
        detail.handleAdCounter();
        assertEquals("open_inapp", events.get(events.size() - 1).name);
        assertEquals(7, HistoryStore.adCounter);

        // The load attempted at 6 failed, so there is no ad yet. At 7 with loads allowed, the ad
        // arrives once the looper idles and the counter reaches 8. At 8 the ad is shown in this
        // activity and the counter drops to 2.
        assertNull(detail.interstitialAd);
        InterstitialAd.failLoads = false;
        detail.handleAdCounter();
        idleMainLooper();
        InterstitialAd ad = detail.interstitialAd;
        assertNotNull(ad);
        assertEquals(8, HistoryStore.adCounter);
        detail.handleAdCounter();
        assertSame(detail, ad.shownIn);
        assertEquals(2, HistoryStore.adCounter);
    }
}
