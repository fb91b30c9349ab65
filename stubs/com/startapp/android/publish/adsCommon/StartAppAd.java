// Stand-in for StartApp's StartAppAd (an ad service, not rebuilt here): loading makes the ad
// ready, showing logs it and uses it up, close releases it. The display listener is kept, so a
// test can play a click.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {
    public enum AdMode { OFFERWALL, REWARDED_VIDEO }

    public AdDisplayListener displayListener;
    private AdMode mode;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public void loadAd(AdMode mode) {
        this.mode = mode;
    }

    public boolean isReady() {
        return mode != null;
    }

    public void showAd(AdDisplayListener displayListener) {
        this.displayListener = displayListener;
        if (mode != null) {
            Log.i("StartApp", "ad " + mode);
            mode = null;
            displayListener.adDisplayed(this);
        }
    }

    public void close() {
        mode = null;
    }
}
