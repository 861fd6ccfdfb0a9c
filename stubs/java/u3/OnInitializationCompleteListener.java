// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (com.google.android.gms.ads.initialization).
package u3;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(b_2 status);
}
