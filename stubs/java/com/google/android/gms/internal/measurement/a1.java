// Stand-in for Firebase Analytics' log-event task (com.google.android.gms.measurement).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class a1 implements Runnable {
    private final g1_2 client;
    public final String name;
    public final Bundle params;

    public a1(g1_2 client, String origin, String name, Bundle params, boolean fromApp) {
        this.client = client;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        client.events.add(this);
    }
}
