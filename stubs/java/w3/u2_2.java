// Stand-in for Google Mobile Ads' request configuration parcel (com.google.android.gms.ads).
package w3;

public class u2_2 {
    public final q3.p_2 a;

    public u2_2(q3.p_2 configuration) {
        this.a = configuration;
    }
}
