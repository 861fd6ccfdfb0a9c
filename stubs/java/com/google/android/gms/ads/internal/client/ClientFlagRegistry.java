// Stand-in for Google Mobile Ads' client flag registry (com.google.android.gms.ads): reads flag defaults.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.ClientFlags;

public class ClientFlagRegistry {
    public static final ClientFlagRegistry INSTANCE = new ClientFlagRegistry();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(ClientFlags flag) {
            return flag.value;
        }
    }
}
