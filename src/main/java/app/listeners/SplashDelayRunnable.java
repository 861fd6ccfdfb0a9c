package app.listeners;

import valdedex.malay.thai.translator.SplashActivity;

/**
 * Kind 14: the splash delay has passed, so the splash opens the main screen.
 */
public final class SplashDelayRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public SplashDelayRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((SplashActivity) target).openMainActivity();
    }
}
