package androidx.activity;

import valdedex.malay.thai.translator.SplashActivity;

/**
 * Kind 14: the splash delay has passed, so the splash opens the main screen.
 */
public final class b_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((SplashActivity) target).openMainActivity();
    }
}
