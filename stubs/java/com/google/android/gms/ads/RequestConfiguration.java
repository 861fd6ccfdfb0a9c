// Stand-in for Google Mobile Ads' RequestConfiguration (com.google.android.gms.ads): -1 means not set.
package com.google.android.gms.ads;

public class RequestConfiguration {
    public int tagForChildDirectedTreatment = -1;
    public int tagForUnderAgeOfConsent = -1;
}
