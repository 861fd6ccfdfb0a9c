// Stand-in for Google Mobile Ads' initialization callback (com.google.android.gms.ads): tells the waiting listeners.
package w3;

import java.util.ArrayList;

import u3.OnInitializationCompleteListener;

public class h2_2 {
    private final i2_2 manager;

    public h2_2(i2_2 manager) {
        this.manager = manager;
    }

    public void a() {
        ArrayList<OnInitializationCompleteListener> waiting;
        synchronized (manager.a) {
            manager.c = false;
            manager.d = true;
            waiting = new ArrayList<>(manager.b);
            manager.b.clear();
        }
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete(manager.a());
        }
    }
}
