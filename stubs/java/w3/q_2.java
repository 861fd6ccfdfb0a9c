// Stand-in for Google Mobile Ads' client flag registry (com.google.android.gms.ads): reads flag defaults.
package w3;

import com.google.android.gms.internal.ads.ij;

public class q_2 {
    public static final q_2 d = new q_2();

    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(ij flag) {
            return flag.value;
        }
    }
}
