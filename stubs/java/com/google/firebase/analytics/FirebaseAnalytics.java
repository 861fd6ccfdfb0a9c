// Stand-in for Firebase Analytics' FirebaseAnalytics (com.google.firebase.analytics): one client per process.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.MeasurementClient;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final MeasurementClient measurementClient = new MeasurementClient();

    private FirebaseAnalytics() {
    }

    /**
     * The context argument is ignored here, unlike in Firebase Analytics.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
