// Stand-in for Google Mobile Ads' AdLoadCallback (com.google.android.gms.ads): A on failure, B with the loaded ad.
package s3;

public abstract class a_2 {
    public void A(q3.l_2 error) {
    }

    public void B(Object ad) {
    }
}
