// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement): runs log tasks, keeps the events.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class g1_2 {
    /** Every event logged so far, oldest first. */
    public final List<a1> events = new ArrayList<>();

    public void b(a1 task) {
        task.run();
    }
}
