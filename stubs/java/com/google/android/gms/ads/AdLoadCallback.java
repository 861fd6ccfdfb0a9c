// Stand-in for Google Mobile Ads' AdLoadCallback (com.google.android.gms.ads): A on failure, B with the loaded ad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    public void A(LoadAdError error) {
    }

    public void B(Object ad) {
    }
}
