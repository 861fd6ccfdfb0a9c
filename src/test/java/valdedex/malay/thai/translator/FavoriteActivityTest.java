/*
 * Covers the favourites screen using the helpers from the history tests. Only rows saved with fav
 * "1" appear, and a tap opens the translate screen with that row's extras and shows the loaded
 * interstitial. Single and bulk delete each confirm in a dialog holding a native ad. The banners
 * hide while a confirm dialog is open and return once it closes, and only the positive button
 * deletes.
 */
package valdedex.malay.thai.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static valdedex.malay.thai.translator.HistoryActivityTest.confirmDelete;
import static valdedex.malay.thai.translator.HistoryActivityTest.open;
import static valdedex.malay.thai.translator.HistoryActivityTest.press;
import static valdedex.malay.thai.translator.HistoryActivityTest.row;
import static valdedex.malay.thai.translator.HistoryActivityTest.save;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import appcore.CoreAppInitProvider;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

    @Before
    public void setUp() {
        // Each test creates the app's init provider, which Robolectric does not do on its own.
        Robolectric.setupContentProvider(CoreAppInitProvider.class);
    }

    @Test
    public void listsOnlyFavouritesOrNoDataText() {
        // A row with fav "0" alone leaves the list empty, so the no-data text shows.
        save("plain", "biasa", "0");
        FavoriteActivity none = open(FavoriteActivity.class);
        assertEquals(View.VISIBLE, none.tvHistory.getVisibility());
        assertEquals(none.getString(R.string.no_data), none.tvHistory.getText().toString());

        save("hello", "halo", "1");
        FavoriteActivity favorites = open(FavoriteActivity.class);
        assertEquals(View.GONE, favorites.tvHistory.getVisibility());
        // The earlier non-favourite row is skipped, leaving one row whose text is source, a blank
        // line, then translation.
        assertEquals(1, favorites.historyList.getAdapter().getCount());
        assertEquals("hello\n\nhalo", row(favorites.historyList, 0).getText().toString());
    }

    @Test
    public void tapOpensDetailWithFavouriteExtrasAndShowsLoadedInterstitial() {
        save("plain", "biasa", "0");
        save("hello", "halo", "1");
        FavoriteActivity favorites = open(FavoriteActivity.class);
        // The ad is captured before the click so the test can check afterwards which activity
        // showed it.
        InterstitialAd ad = favorites.interstitialAd;
        favorites.historyList.performItemClick(null, 0, 0);
        Intent detail = shadowOf(favorites).getNextStartedActivity();
        assertEquals(TranslateActivity.class.getName(), detail.getComponent().getClassName());
        // ID is "2" because the favourite was the second row inserted into the table.
        assertEquals("2", detail.getStringExtra("ID"));
        assertEquals("halo", detail.getStringExtra("strLang2"));
        assertEquals("ms", detail.getStringExtra("tagLang2"));
        assertEquals("1", detail.getStringExtra("Fav"));
        assertSame(favorites, ad.shownIn);
    }

    @Test
    public void deleteIconConfirmsWithNativeAdYesDeletesRowNoOnlyCloses() {
        save("a", "1", "1");
        save("b", "2", "1");
        FavoriteActivity favorites = open(FavoriteActivity.class);
        // Position 1 is the row for b; opening its confirm dialog hides both banners.
        AlertDialog dialog = confirmDelete(favorites.historyList, 1);
        assertEquals(View.GONE, favorites.topBannerView.getVisibility());
        assertEquals(View.GONE, favorites.bottomBannerView.getVisibility());
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        // Declining restores the top banner and deletes nothing.
        assertEquals(View.VISIBLE, favorites.topBannerView.getVisibility());
        assertEquals(2, favorites.historyList.getAdapter().getCount());

        // Confirming removes b, brings the bottom banner back and leaves only a.
        press(confirmDelete(favorites.historyList, 1), AlertDialog.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, favorites.bottomBannerView.getVisibility());
        assertEquals(1, favorites.historyList.getAdapter().getCount());
        assertEquals("a\n\n1", row(favorites.historyList, 0).getText().toString());
    }

    @Test
    public void deleteAllEmptiesTableOnYesOnly() {
        save("a", "1", "1");
        FavoriteActivity favorites = open(FavoriteActivity.class);
        shadowOf(favorites).clickMenuItem(R.id.action_delete_all_data);
        // Declining the delete-all dialog keeps the row.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, favorites.historyList.getAdapter().getCount());

        shadowOf(favorites).clickMenuItem(R.id.action_delete_all_data);
        // Idling lets the dialog's native ad load and the banner hide before they are checked.
        idleMainLooper();
        assertEquals(View.GONE, favorites.topBannerView.getVisibility());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((FrameLayout) dialog.findViewById(R.id.fl_adplaceholder)).getChildAt(0) instanceof NativeAdView);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        // Confirming empties the list, shows the no-data text again and restores the top banner.
        assertEquals(0, favorites.historyList.getAdapter().getCount());
        assertEquals(View.VISIBLE, favorites.tvHistory.getVisibility());
        assertEquals(View.VISIBLE, favorites.topBannerView.getVisibility());

        // The home menu item finishes the screen.
        shadowOf(favorites).clickMenuItem(android.R.id.home);
        assertTrue(favorites.isFinishing());
    }
}
