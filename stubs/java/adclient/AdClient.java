// Stand-in for Google Mobile Ads' client singleton (com.google.android.gms.ads): holds the loader factory.
package adclient;

public final class AdClient {
    public static final AdClient instance = new AdClient();

    public final android.support.v4.media.b_2 loaderFactory = new android.support.v4.media.b_2();
}
