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
    public NativeAdImage icon;

    public String getBody() {
        return body;
    }

    public String getHeadline() {
        return headline;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Object getMediaContent() {
        return mediaContent;
    }

    public String getPrice() {
        return price;
    }

    public Double getStarRating() {
        return starRating;
    }

    public String getStore() {
        return store;
    }
}
