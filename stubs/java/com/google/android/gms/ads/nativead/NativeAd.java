// Stand-in for Google Mobile Ads' NativeAd (com.google.android.gms.ads.nativead): the assets of one native ad.
package com.google.android.gms.ads.nativead;

/** A blank ad has no assets: every getter answers null. */
public class NativeAd {
    public String body;
    public String headline;
    public String advertiser;
    public String callToAction;
    public Object mediaContent;
    public String price;
    public Double starRating;
    public String store;
    public NativeAdImage c;

    public String a() {
        return body;
    }

    public String b() {
        return headline;
    }

    public String c() {
        return advertiser;
    }

    public String d() {
        return callToAction;
    }

    public Object e() {
        return mediaContent;
    }

    public String f() {
        return price;
    }

    public Double g() {
        return starRating;
    }

    public String h() {
        return store;
    }
}
