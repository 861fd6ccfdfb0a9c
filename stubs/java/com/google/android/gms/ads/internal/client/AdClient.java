// Stand-in for Google Mobile Ads' client singleton (com.google.android.gms.ads): holds the loader factory.
package com.google.android.gms.ads.internal.client;

public final class AdClient {
    public static final AdClient instance = new AdClient();

    public final ClientApiFactory loaderFactory = new ClientApiFactory();
}
