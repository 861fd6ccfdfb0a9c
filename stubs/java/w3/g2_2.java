// Stand-in for Google Mobile Ads' background initialization task (com.google.android.gms.ads).
package w3;

import android.content.Context;

import u3.OnInitializationCompleteListener;

public class g2_2 implements Runnable {
    private final i2_2 manager;
    private final Context context;

    public g2_2(i2_2 manager, Context context, OnInitializationCompleteListener listener, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
