/*
 * Tests how MyApplication tracks the current activity and drives its AppOpenAdManager. The first
 * test covers loading a single app-open ad, expiring it by age, showing it when the app returns to
 * the foreground and loading a new one after dismissal. The second test feeds lifecycle events
 * into MyApplication_LifecycleAdapter and checks that only ON_START reaches onMoveToForeground,
 * subject to a MethodCallsLogger. Both tests share the application's one manager, and reset clears
 * AppOpenAd.failLoads so a failing-load setting cannot leak into later tests.
 */
package valdedex.malay.thai.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;
import app.listeners.AppOpenAdManager;
import com.google.android.gms.ads.appopen.AppOpenAd;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationLifecycleTest {
    /**
     * Both fields come from the running application, so the assertions observe the same manager
     * the app itself uses.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final AppOpenAdManager manager = app.appOpenManager;

    @After
    public void reset() {
        AppOpenAd.failLoads = false;
    }

    @Test
    public void appOpenAdLoadsOnceShowsOnForegroundAndReloadsAfterDismissal() {
        // With loads failing, starting the first activity leaves no ad and no load in progress.
        AppOpenAd.failLoads = true;
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertSame(first.get(), app.currentActivity);
        assertNull(manager.appOpenAd);
        assertFalse(manager.isLoadingAd);

        AppOpenAd.failLoads = false;
        // Two loadAd calls in a row. The second is ignored while the first is loading, so after
        // one main-looper task the queue is already idle.
        manager.loadAd(first.get());
        manager.loadAd(first.get());
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals("placeholder-app-open-unit", manager.appOpenAd.adUnitId);
        assertTrue(manager.isAdAvailable());
        // 14400000 ms is 4 hours; an ad loaded that long ago counts as unavailable. Adding back
        // one second leaves it just under that age, so it can still be shown on the next start.
        manager.loadTime -= 14400000;
        assertFalse(manager.isAdAvailable());
        manager.loadTime += 1000;

        AppOpenAd ad = manager.appOpenAd;
        // Stopping the first activity and starting a second shows the stored ad in the second one.
        // Once dismissed, the ad is replaced by a newly loaded, available ad.
        first.pause().stop();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(second, ad.client.shownIn);
        assertFalse(manager.isShowingAd);
        assertNotSame(ad, manager.appOpenAd);
        assertTrue(manager.isAdAvailable());

        // While an ad is showing, a newly started activity does not become currentActivity, and
        // the showing flag is cleared afterwards.
        app.onMoveToForeground();
        assertTrue(manager.isShowingAd);
        Robolectric.buildActivity(Activity.class).setup();
        assertSame(second, app.currentActivity);
        assertFalse(manager.isShowingAd);
    }

    @Test
    public void onlyStartCallsForegroundOncePerLogger() {
        // Every event except ON_START is passed with false, and every event is passed with true;
        // none of these calls starts a load.
        MyApplication_LifecycleAdapter adapter = new MyApplication_LifecycleAdapter(app);
        MethodCallsLogger logger = new MethodCallsLogger();
        for (Lifecycle.Event event : Lifecycle.Event.values()) {
            if (event != Lifecycle.Event.ON_START) {
                adapter.callMethods(event, false, logger);
            }
            adapter.callMethods(event, true, logger);
        }
        assertFalse(manager.isLoadingAd);

        // The first ON_START with false starts a load. Once idled, a repeat with the same logger
        // is skipped, so no ad shows. With a null logger the call goes through and shows the
        // loaded ad.
        adapter.callMethods(Lifecycle.Event.ON_START, false, logger);
        assertTrue(manager.isLoadingAd);
        ShadowLooper.idleMainLooper();
        adapter.callMethods(Lifecycle.Event.ON_START, false, logger);
        assertFalse(manager.isShowingAd);
        adapter.callMethods(Lifecycle.Event.ON_START, false, null);
        assertTrue(manager.isShowingAd);
    }
}
