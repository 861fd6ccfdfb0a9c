/*
 * Starts an interstitial load and then leaves the splash screen in one of two ways. On releases
 * above Android S, the system splash screen's exit animation listener takes over. On older
 * releases, the activity shows its own layout and runs a delayed task after 5000 ms.
 * openMainActivity starts the main screen, shows the interstitial if one is set, and finishes.
 */
package valdedex.malay.thai.translator;

import com.google.android.gms.ads.AdRequestBuilder;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import app.listeners.SplashDelayRunnable;

import app.main.BaseActivity;

import app.listeners.InterstitialLoadCallback;
import app.listeners.SplashExitAnimator;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class SplashActivity extends BaseActivity {
    /**
     * Stays null unless it is set elsewhere; openMainActivity checks it before showing.
     */
    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            AdRequestBuilder requestBuilder = new AdRequestBuilder(23);
            AdRequest adRequest = new AdRequest(requestBuilder);
            InterstitialAd.load(this, getResources().getString(R.string.ads_interid), adRequest, new InterstitialLoadCallback(this, 3));

            // The system splash screen API is used only above S; older releases get the layout and
            // the timer instead.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                getSplashScreen().setOnExitAnimationListener(new SplashExitAnimator(this));
            } else {
                setContentView(R.layout.activity_splash);
                // The Handler uses the main thread's looper, so the delayed task runs on the UI
                // thread 5000 ms later.
                new Handler().postDelayed(new SplashDelayRunnable(this, 14), 5000L);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Opens the main screen, shows the interstitial if one has loaded, and leaves the splash.
    public final void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
        finish();
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
