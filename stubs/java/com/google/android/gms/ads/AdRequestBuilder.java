// Stand-in for Google Mobile Ads' AdRequest.Builder (com.google.android.gms.ads): collects the request's extras.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequestBuilder {
    public final Bundle extras = new Bundle();

    /** The argument is the SDK's internal marker; the builder starts empty either way. */
    public AdRequestBuilder(int marker) {
    }

    /** Network extras such as {@code collapsible}, handed on with the request. */
    public void putExtras(Bundle bundle) {
        extras.putAll(bundle);
    }
}
