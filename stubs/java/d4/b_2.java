// Stand-in for Google Mobile Ads' NativeAd.OnNativeAdLoadedListener (com.google.android.gms.ads.nativead).
package d4;

import com.google.android.gms.internal.ads.ds;

public interface b_2 {
    void r(ds nativeAd);
}
