/*
 * Stand-in for AdMob's interstitial (an ad service, not rebuilt here): it takes its settings and a
 * load request and keeps none of them, as no ad ever loads; isLoaded stays false and show has
 * nothing to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * Drops the request without calling any listener, unlike AdMob, which reports a load or a
     * failure.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
