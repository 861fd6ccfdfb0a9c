package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.window.SplashScreenView;

import valdedex.malay.thai.translator.SplashActivity;

/**
 * Kind 2: when the splash screen's exit animation ends, the splash view goes and the main screen
 * opens.
 */
public final class SplashExitEndListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;
    public final Object view;

    public SplashExitEndListener(Object target, int kind, Object view) {
        this.target = target;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ((SplashScreenView) view).remove();
        ((SplashActivity) target).openMainActivity();
    }
}
