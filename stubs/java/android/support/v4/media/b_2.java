// Stand-in for Google Mobile Ads' client API factory (com.google.android.gms.ads): makes native ad loader builders.
package android.support.v4.media;

import android.content.Context;

import adclient.AdLoaderBuilder;
import com.google.android.gms.internal.ads.dq;

public class b_2 {
    public AdLoaderBuilder a(Context context, String adUnitId, dq adapterCreator) {
        return new AdLoaderBuilder(context, adUnitId);
    }
}
