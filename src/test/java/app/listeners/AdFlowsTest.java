/*
 * Drives each screen through Robolectric with the test ad classes and checks two things. Banner
 * slots must follow the activated remote-config values, and an interstitial held in a screen's
 * public field must be cleared once it is shown or fails to show. The content provider set up
 * before each test initialises the app core. The ad failure switch and the history counter are
 * static, so they are reset after each test to stop them carrying into the next one. launch gives
 * every screen the same extras and idles the main looper, so ad loads posted during setup have
 * finished before any assertion runs.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import appcore.CoreAppInitProvider;
import configinternal.ConfigContainer;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import java.util.Date;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import remoteconfig.RemoteConfigManager;
import store.HistoryStore;
import valdedex.malay.thai.translator.FavoriteActivity;
import valdedex.malay.thai.translator.HistoryActivity;
import valdedex.malay.thai.translator.MainActivity;
import valdedex.malay.thai.translator.R;
import valdedex.malay.thai.translator.SplashActivity;
import valdedex.malay.thai.translator.TranslateActivity;

@RunWith(RobolectricTestRunner.class)
public class AdFlowsTest {
    /**
     * Screens expected to host both banner containers; SplashActivity is not here but is covered
     * by the interstitial test.
     */
    private static final Class<?>[] BANNER_SCREENS = {MainActivity.class, HistoryActivity.class, FavoriteActivity.class, TranslateActivity.class};

    @Before
    public void startCoreApp() {
        Robolectric.setupContentProvider(CoreAppInitProvider.class);
    }

    @After
    public void reset() {
        // Both fields are static and outlive one test in the same JVM: a failLoads left true would
        // make every later interstitial load fail.
        InterstitialAd.failLoads = false;
        HistoryStore.adCounter = 0;
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Class<?> screen) {
        // One set of text, language-tag and Fav extras is sent to every screen so a single helper
        // can launch all of them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("strLang1", "halo").putExtra("strLang2", "hi").putExtra("tagLang1", "ms").putExtra("tagLang2", "th").putExtra("Fav", "0");
        Activity activity = Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
        // Runs callbacks posted during setup, such as ad load results, before the caller inspects
        // the activity.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    // Puts the values as activated remote config, for the main/detail keys and the list keys alike.
    private static void activate(String top, String topTapdown, String bottom, String bottomTapdown) throws Exception {
        JSONObject values = new JSONObject();
        for (String prefix : new String[]{"app_", "app_list_"}) {
            values.put(prefix + "topbanner_tag", top).put(prefix + "topbanner_tapdown_tag", topTapdown)
                    .put(prefix + "bottombanner_tag", bottom).put(prefix + "bottombanner_tapdown_tag", bottomTapdown);
        }
        // Writing straight into activatedCache skips fetch and activation, so the next launched
        // screen reads these values at once.
        RemoteConfigManager.getInstance().activatedCache.put(new ConfigContainer(values, new Date(), new JSONArray(), new JSONObject()));
    }

    private static void assertBanner(Activity activity, int containerId, String unitId, String collapsible) {
        FrameLayout container = activity.findViewById(containerId);
        String screen = activity.getClass().getSimpleName();
        // A null unit id means the slot must be hidden with GONE and hold no child at all, not
        // just lack a loaded ad.
        if (unitId == null) {
            assertEquals(screen, View.GONE, container.getVisibility());
            assertEquals(screen, 0, container.getChildCount());
            return;
        }
        assertEquals(screen, View.VISIBLE, container.getVisibility());
        AdView adView = (AdView) container.getChildAt(0);
        assertEquals(screen, unitId, adView.getAdUnitId());
        assertTrue(screen, adView.getAdSize().getWidth() > 0);
        // The collapsible extra on the last ad request is "top" for a collapsible top banner and
        // absent (null) otherwise.
        assertEquals(screen, collapsible, adView.lastRequest.getNetworkExtrasBundle().getString("collapsible"));
    }

    @Test
    public void bannersFollowRemoteConfigOnEveryScreen() throws Exception {
        String top = "placeholder-top-banner-unit";
        String bottom = "placeholder-bottom-banner-unit";
        for (Class<?> screen : BANNER_SCREENS) {
            // Round one turns only the top banner on, and it carries collapsible "top". Round two
            // turns only the bottom banner on, written as "COME", with no collapsible extra. Mixed
            // case therefore still switches a banner on, while "off" and "no" switch nothing on.
            activate("come", "Come", "off", "come");
            Activity activity = launch(screen);
            assertBanner(activity, R.id.ad_top_view_container, top, "top");
            assertBanner(activity, R.id.ad_view_container, null, null);

            activate("off", "come", "COME", "no");
            activity = launch(screen);
            assertBanner(activity, R.id.ad_top_view_container, null, null);
            assertBanner(activity, R.id.ad_view_container, bottom, null);
        }
    }

    @Test
    public void interstitialIsStoredUntilShownOrFailedOnEveryScreen() throws Exception {
        Class<?>[] screens = {FavoriteActivity.class, HistoryActivity.class, MainActivity.class, SplashActivity.class, TranslateActivity.class};
        for (Class<?> screen : screens) {
            // With loads failing, the field must stay null because no ad ever arrived.
            InterstitialAd.failLoads = true;
            Activity failed = launch(screen);
            assertNull(screen.getSimpleName(), screen.getField("interstitialAd").get(failed));

            InterstitialAd.failLoads = false;
            Activity activity = launch(screen);
            InterstitialAd ad = (InterstitialAd) screen.getField("interstitialAd").get(activity);
            // The loaded ad's callback must be the app's AdCallbackAdapter, since both the show
            // path and the failure path go through it to clear the field.
            assertTrue(screen.getSimpleName(), ad.callback instanceof AdCallbackAdapter);
            ad.show(activity);
            ShadowLooper.idleMainLooper();
            assertNull(screen.getSimpleName(), screen.getField("interstitialAd").get(activity));

            // The ad is put back before firing onFailedToShow so the failure path is shown to
            // clear the field by itself, separately from the show path.
            screen.getField("interstitialAd").set(activity, ad);
            ad.callback.onFailedToShow();
            assertNull(screen.getSimpleName(), screen.getField("interstitialAd").get(activity));
        }
    }
}
