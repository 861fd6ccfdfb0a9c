// Stand-in for Google Mobile Ads' request configuration parcel (com.google.android.gms.ads).
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.RequestConfiguration;

public class RequestConfigurationParcel {
    public final RequestConfiguration a;

    public RequestConfigurationParcel(RequestConfiguration configuration) {
        this.a = configuration;
    }
}
