// Stand-in for Google Mobile Ads' settings manager (com.google.android.gms.ads): runs initialization once.
package w3;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.dq;

import java.util.ArrayList;
import java.util.HashMap;

import u3.OnInitializationCompleteListener;

/**
 * Fields as the app reads them: a lock, b waiting listeners, c initializing, d initialized,
 * e client lock, f client, g request configuration.
 */
public final class i2_2 {
    private static final i2_2 INSTANCE = new i2_2();

    public final Object a = new Object();
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public Client f;
    public q3.p_2 g = new q3.p_2();

    public static i2_2 b() {
        return INSTANCE;
    }

    /** No mediation adapters are present, so the status lists none. */
    public u3.b_2 a() {
        return new u3.b_2(new HashMap<>());
    }

    public void e(Context context) {
        if (f == null) {
            f = new Client();
        }
    }

    /** Initializes: the client reports completion to the callback it was given. */
    public void d(Context context) {
        f.callback.a();
    }

    /** The SDK side of the manager. */
    public static final class Client {
        h2_2 callback;
        public u2_2 requestConfiguration;

        public void Y2(h2_2 callback) throws RemoteException {
            this.callback = callback;
        }

        public void B3(dq adapterCreator) throws RemoteException {
        }

        public void o2(u2_2 configuration) throws RemoteException {
            requestConfiguration = configuration;
        }
    }
}
