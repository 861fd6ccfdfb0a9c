// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads): an immutable request with its extras.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    private final Bundle extras;

    public AdRequest(AdRequestBuilder builder) {
        extras = new Bundle(builder.extras);
    }

    public Bundle getNetworkExtrasBundle() {
        return extras;
    }
}
