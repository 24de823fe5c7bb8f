/*
 * Stand-in for AdMob's ad listener (an ad service, not rebuilt here): the callbacks that the app
 * overrides. The stand-in InterstitialAd never loads an ad, so none of them is called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
