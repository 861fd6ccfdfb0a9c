// Stand-in for Google Mobile Ads' background executors (com.google.android.gms.ads).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public class AdExecutors {
    public static final Executor BACKGROUND = ForkJoinPool.commonPool();
    public static final Executor OTHER_BACKGROUND = ForkJoinPool.commonPool();
}
