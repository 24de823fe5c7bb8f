/*
 * Stand-in for Facebook Audience Network's interstitial (an ad service, not rebuilt here): no ad
 * ever loads; a load reports that to the listener's onError, isAdLoaded stays false, show has
 * nothing to show and destroy drops the listener.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        if (adListener != null) {
            // The error reaches the listener at once, inside loadAd, unlike the library, which
            // reports after its network request.
            adListener.onError(this, new AdError("No ad network: no ad for " + placementId));
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }

    public void destroy() {
        adListener = null;
    }
}
