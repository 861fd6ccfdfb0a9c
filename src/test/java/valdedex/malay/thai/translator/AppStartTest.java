/*
 * Runs the app's start path under Robolectric. The application initialises ads when it starts, and
 * starting the splash screen loads an app open ad. Both the delay runnable and the exit animation
 * end by opening the main screen and finishing the splash.
 */
package valdedex.malay.thai.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.window.SplashScreenView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.listeners.SplashExitAnimator;
import com.google.android.gms.ads.internal.client.MobileAdsSettingManager;
import app.listeners.SplashDelayRunnable;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartInitialisesAdsAndAsksForAnAppOpenAdOnForeground() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Application startup has already run before the test body, so ads are initialised while
        // no app open ad has been loaded yet.
        assertTrue(MobileAdsSettingManager.getInstance().isInitialized);
        assertNull(app.appOpenManager.appOpenAd);

        // Setting up the splash screen records it as the current activity and loads an app open
        // ad.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(splash, app.currentActivity);
        assertNotNull(app.appOpenManager.appOpenAd);
        assertTrue(app.appOpenManager.isAdAvailable());
    }

    @Test
    public void splashDelayOpensMainAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.interstitialAd);

        // Runs the delay step directly instead of waiting for it to be posted.
        new SplashDelayRunnable(splash, 14).run();
        assertMainOpened(splash);
    }

    @Test
    public void splashExitAnimationEndOpensMainAndRemovesTheSplashView() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SplashScreenView view = new SplashScreenView(splash);

        new SplashExitAnimator(splash).onSplashScreenExit(view);
        // Idling the main looper for six seconds lets the exit animation and any delayed steps
        // finish before the checks.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(View.GONE, view.getVisibility());
        assertMainOpened(splash);
    }

    private static void assertMainOpened(SplashActivity splash) {
        // The next started intent must target the main screen, and the splash must be finishing.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
