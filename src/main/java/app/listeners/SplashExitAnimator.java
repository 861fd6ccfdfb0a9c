/*
 * Animates the splash screen view sliding upward when the system splash exits, then hands the view
 * to an end listener.
 */
package app.listeners;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.window.SplashScreen;
import android.window.SplashScreenView;

import valdedex.malay.thai.translator.SplashActivity;

/**
 * Slides the splash screen view up when the splash screen exits.
 */
public final class SplashExitAnimator implements SplashScreen.OnExitAnimationListener {
    public final SplashActivity activity;

    public SplashExitAnimator(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * The view moves from its place to minus its own height, so it ends fully above its start
     * position.
     */
    @Override
    public final void onSplashScreenExit(SplashScreenView view) {
        // Create your custom animation.
        ObjectAnimator slideUp = ObjectAnimator.ofFloat(
                view,
                View.TRANSLATION_Y,
                0f,
                -view.getHeight()
        );

        slideUp.setInterpolator(new AnticipateInterpolator());
        // 5000 ms makes the slide last five seconds.
        slideUp.setDuration(5000L);
        // The end listener receives the activity and the same view.
        SplashExitEndListener exitListener = new SplashExitEndListener(activity, 2, view);
        slideUp.addListener(exitListener);
        slideUp.start();
    }
}
