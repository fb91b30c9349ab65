// Stand-in for IronSource's SDK entry point (an ad service, not rebuilt here): init makes the
// rewarded video and the offerwall available, as the real SDK fetches them itself; the
// interstitial is ready once loaded. Showing logs the ad and uses it up. The listeners are kept, so
// a test can play their callbacks.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    public static InterstitialListener interstitialListener;
    public static RewardedVideoListener rewardedVideoListener;
    public static OfferwallListener offerwallListener;
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;
    private static boolean offerwallAvailable;

    public static void init(Activity activity, String appKey) {
        rewardedVideoAvailable = true;
        offerwallAvailable = true;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static void loadInterstitial() {
        interstitialReady = true;
        interstitialListener.onInterstitialAdReady();
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static boolean isOfferwallAvailable() {
        return offerwallAvailable;
    }

    public static void showInterstitial(String placementName) {
        if (interstitialReady) {
            interstitialReady = false;
            Log.i("IronSource", "interstitial " + placementName);
            interstitialListener.onInterstitialAdOpened();
        }
    }

    public static void showRewardedVideo(String placementName) {
        if (rewardedVideoAvailable) {
            rewardedVideoAvailable = false;
            Log.i("IronSource", "rewarded video " + placementName);
            rewardedVideoListener.onRewardedVideoAdOpened();
        }
    }

    public static void showOfferwall(String placementName) {
        if (offerwallAvailable) {
            offerwallAvailable = false;
            Log.i("IronSource", "offerwall " + placementName);
            offerwallListener.onOfferwallOpened();
        }
    }
}
