// Stand-in for Google Mobile Ads' internal ad loader interface (com.google.android.gms.ads).
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.AdRequest;

public interface AdLoaderDelegate {
    void load(AdRequest request);
}
