// Stand-in for Google Mobile Ads' internal ad loader interface (com.google.android.gms.ads).
package adclient;

import ads.AdRequest;

public interface AdLoaderDelegate {
    void load(AdRequest request);
}
