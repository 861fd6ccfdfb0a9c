// Stand-in for Google Mobile Ads' mediation adapter creator (com.google.android.gms.ads): no adapters here.
package com.google.android.gms.internal.ads;

public class AdapterCreator {
}
