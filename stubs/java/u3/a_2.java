// Stand-in for Google Mobile Ads' AdapterStatus (com.google.android.gms.ads.initialization).
package u3;

public class a_2 {
}
