package valdedex.malay.thai.translator;

import a2.g_2;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.b_2;

import app.main.s;

import app.listeners.ActivityFieldBinder;
import app.listeners.SplashExitAnimator;

import q3.AdRequest;

import z3.InterstitialAd;

public class SplashActivity extends s {

    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            g_2 requestBuilder = new g_2(23);
            AdRequest adRequest = new AdRequest(requestBuilder);
            // The interstitial load starts before any splash logic, on both paths.
            InterstitialAd.load(this, getResources().getString(R.string.ads_interid), adRequest, new ActivityFieldBinder(this, 3));

            // Only API 32 and above take the system splash path. API 31 uses the layout and the
            // delay.
            if (Build.VERSION.SDK_INT > 31) {
                getSplashScreen().setOnExitAnimationListener(new SplashExitAnimator(this));
            } else {
                setContentView(R.layout.activity_splash);
                // The Handler binds to the main looper of onCreate. The action runs after 5000 ms,
                // that is 5 seconds.
                new Handler().postDelayed(new b_2(this, 14), 5000L);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
