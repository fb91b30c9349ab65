// Stand-in for MoPub's MoPubInterstitial (an ad service, not rebuilt here): loading makes the ad
// ready, showing logs it and uses it up, destroy releases it. The listener is kept, so a test can
// play a click.
package com.mopub.mobileads;

import android.app.Activity;
import android.util.Log;

public class MoPubInterstitial {
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    public InterstitialAdListener adListener;
    private final String adUnitId;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void load() {
        ready = true;
        adListener.onInterstitialLoaded(this);
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (ready) {
            ready = false;
            Log.i("MoPub", "interstitial " + adUnitId);
            adListener.onInterstitialShown(this);
        }
    }

    public void destroy() {
        ready = false;
    }
}
