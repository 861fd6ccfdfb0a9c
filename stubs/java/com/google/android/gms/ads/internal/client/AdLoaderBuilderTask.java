// Stand-in for Google Mobile Ads' client call that makes an AdLoader builder (com.google.android.gms.ads).
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.internal.ads.AdapterCreator;

public class AdLoaderBuilderTask {
    private final ClientApiFactory factory;
    private final String adUnitId;
    private final AdapterCreator adapterCreator;

    public AdLoaderBuilderTask(ClientApiFactory factory, Context context, String adUnitId, AdapterCreator adapterCreator) {
        this.factory = factory;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    /** Asks the factory for the builder; the flag (remote-only in the SDK) changes nothing here. */
    public Object run(Context context, boolean remoteOnly) {
        return factory.newAdLoaderBuilder(context, adUnitId, adapterCreator);
    }
}
