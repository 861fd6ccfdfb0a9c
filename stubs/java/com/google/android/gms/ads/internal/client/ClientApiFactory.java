// Stand-in for Google Mobile Ads' client API factory (com.google.android.gms.ads): makes native ad loader builders.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.internal.ads.AdapterCreator;

public class ClientApiFactory {
    public AdLoaderBuilder newAdLoaderBuilder(Context context, String adUnitId, AdapterCreator adapterCreator) {
        return new AdLoaderBuilder(context, adUnitId);
    }
}
