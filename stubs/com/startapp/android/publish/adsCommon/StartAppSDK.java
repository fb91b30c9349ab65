// Stand-in for StartApp's StartAppSDK (an ad service, not rebuilt here): there is nothing to
// start and no consent to send.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
    }
}
