// Stand-in for Google Mobile Ads' RequestConfiguration (com.google.android.gms.ads): -1 means not set.
package com.google.android.gms.ads;

public class RequestConfiguration {
    public int a = -1;
    public int b = -1;
}
