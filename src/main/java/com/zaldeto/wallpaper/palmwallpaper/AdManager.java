/*
 * Loads, checks and shows one full-screen ad through the network picked by a string key, and
 * counts ad clicks per calendar day in shared preferences. setNetwork must run before load,
 * because load, isLoaded, destroy and showInterstitial all switch on the stored lowercase key.
 * load keeps the activity, context and unit id in static fields that the later calls and the SDK
 * listeners read. showAd either shows the ad at once or starts the parse activity with a delay,
 * and onActivityResult shows the ad when that activity returns RESULT_OK. getDailyClicks and the
 * click listeners in load and showInterstitial share one preference file and one date-based key.
 */
package com.zaldeto.wallpaper.palmwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.sql.Date;

/**
 * All state is static, so the process tracks one ad at a time, and each load replaces the objects
 * built by the previous one.
 */
public class AdManager {

    private static InterstitialAd admobInterstitial;
    private static String adUnitId;
    private static AdRequest adRequest;
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    private static MoPubInterstitial mopubInterstitial;
    private static StartAppAd startAppAd;
    /**
     * Activity from the latest load; showAd starts the delay screen from it, and the MoPub,
     * StartApp and ironSource branches are built with it.
     */
    private static Activity activity;
    /**
     * Lowercase network key. It is null until setNetwork runs; load and isLoaded then fall into
     * their catch blocks, and destroy skips its switch.
     */
    private static String network;
    /**
     * Counts load calls since the last resetAttempts. While it is zero, isLoaded answers false
     * without touching any SDK object.
     */
    private static int loadAttempts=0;
    /**
     * Same object as activity, typed as a Context, used for toasts, the click-count preferences
     * and the Leadbolt calls.
     */
    private static Context appContext;

    /**
     * Lowercasing makes "AdMob" and "admob" pick the same case; a null argument throws here.
     */
    public static void setNetwork(String network1) {
        network = network1.toLowerCase();
    }

    /**
     * After this call, isLoaded returns false until the next load.
     */
    public static void resetAttempts() {
        loadAttempts = 0;
    }

    // Ad clicks counted for the current day, keyed by the date
    public static long getDailyClicks(Activity activityLocal) {
        // java.sql.Date prints yyyy-mm-dd in the default time zone, and removing the hyphens
        // leaves eight digits. The key therefore changes at local midnight, and each earlier day's
        // count stays under its own key.
        String nameLocal = "kunran"+new Date(System.currentTimeMillis()).toString().replace("-", "");
        SharedPreferences prefLocal = activityLocal.getSharedPreferences("greatly", Context.MODE_PRIVATE);
        // Returns 0 when no click has been recorded under today's key.
        return prefLocal.getLong(nameLocal,0);

    }

    /**
     * Builds and starts loading an ad for the current network without showing it. Any exception
     * thrown while setting up is caught and only printed, so callers learn the outcome through
     * isLoaded.
     */
    public static void load(final String adUnitIdLocal, Activity activityTemp) {
        try {

            // These are assigned before the switch, so listeners and later show calls see this
            // activity even if the switch throws; loadAttempts also counts calls whose loading
            // fails.
            activity = activityTemp;
            appContext = activityTemp;
            adUnitId = adUnitIdLocal;
            loadAttempts += 1;

            // A key not listed here reaches default, which only prints; no ad object is built for
            // it.
            switch (network) {
                case "admob":
                    admobInterstitial = new InterstitialAd(activityTemp);
                    admobInterstitial.setAdUnitId(adUnitIdLocal);
                    // adRequest is stored in a static field but used only by the loadAd call
                    // below.
                    adRequest = new AdRequest.Builder().build();
                    admobInterstitial.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {

                        }

                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // A load failure appears only as a toast with the numeric error code;
                            // nothing retries.
                            Toast.makeText(appContext, "queens: " + errorCode, Toast.LENGTH_LONG).show();

                        }

                        @Override
                        public void onAdLeftApplication() {

                            // Leaving the app through the ad counts as a click. The code reads
                            // today's count (0 if absent), adds one and writes it back
                            // asynchronously with apply, in the same file and under the same key
                            // that getDailyClicks reads.
                            String nameLocal = "kunran" + new Date(System.currentTimeMillis()).toString().replace("-", "");
                            SharedPreferences prefLocal = appContext.getSharedPreferences("greatly", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editorLocal = prefLocal.edit();
                            editorLocal.putLong(nameLocal, 1 + prefLocal.getLong(nameLocal, 0));
                            editorLocal.apply();

                        }
                        @Override
                        public void onAdOpened() {
                        }


                    });


                    admobInterstitial.loadAd(adRequest);
                    break;

                case "facebook":
                    facebookInterstitial = new com.facebook.ads.InterstitialAd(activityTemp, adUnitIdLocal);
                    facebookInterstitial.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Facebook errors are reported only as a toast showing the SDK's
                            // message.
                            Toast.makeText(appContext, "queens: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Same daily increment as the AdMob branch, here triggered by a direct
                            // click on the ad.
                            String nameLocal = "kunran"+new Date(System.currentTimeMillis()).toString().replace("-", "");
                            SharedPreferences prefLocal = appContext.getSharedPreferences("greatly", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editorLocal = prefLocal.edit();
                            editorLocal.putLong(nameLocal,1 + prefLocal.getLong(nameLocal,0));
                            editorLocal.apply();

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                    facebookInterstitial.loadAd();
                    break;
                case "mopub":
                    // The unit id also serves as the SDK configuration id. The interstitial is
                    // created and loaded straight after initializeSdk, without waiting for its
                    // empty completion callback.
                    SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(adUnitIdLocal).build();
                    MoPub.initializeSdk(activity, sdkConfiguration, new SdkInitializationListener() {
                        @Override
                        public void onInitializationFinished() {
                        }
                    });
                    mopubInterstitial = new MoPubInterstitial(activity, adUnitIdLocal);
                    mopubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                        @Override
                        public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                        }

                        @Override
                        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                            // A failed MoPub load is shown only as a toast with the error code's
                            // text.
                            Toast.makeText(activity, "policies " + errorCode.toString(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onInterstitialShown(MoPubInterstitial interstitial) {

                        }

                        @Override
                        public void onInterstitialClicked(MoPubInterstitial interstitial) {
                            // Same daily click increment, fired by MoPub's click callback.
                            String nameLocal = "kunran"+new Date(System.currentTimeMillis()).toString().replace("-", "");
                            SharedPreferences prefLocal = appContext.getSharedPreferences("greatly", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editorLocal = prefLocal.edit();
                            editorLocal.putLong(nameLocal,1 + prefLocal.getLong(nameLocal,0));
                            editorLocal.apply();
                        }

                        @Override
                        public void onInterstitialDismissed(MoPubInterstitial interstitial) {

                        }
                    });
                    mopubInterstitial.load();
                    break;

                case "startapp":
                    // The unit id is passed as the StartApp app id. Splash and automatic
                    // interstitials are turned off, so ads appear only when showInterstitial calls
                    // showAd.
                    StartAppSDK.init(activity, adUnitIdLocal, false);
                    StartAppSDK.setUserConsent(activity, "pas", System.currentTimeMillis(), false);
                    StartAppAd.disableSplash();
                    StartAppAd.disableAutoInterstitial();
                    startAppAd = new StartAppAd(activity);
                    // This key loads in OFFERWALL mode; the startapp_reward branch below differs
                    // only in loading a rewarded video.
                    startAppAd.loadAd(StartAppAd.AdMode.OFFERWALL);
                    break;

                case "startapp_reward":
                    StartAppSDK.init(activity, adUnitIdLocal, false);
                    StartAppSDK.setUserConsent(activity, "pas", System.currentTimeMillis(), false);
                    StartAppAd.disableSplash();
                    StartAppAd.disableAutoInterstitial();
                    startAppAd = new StartAppAd(activity);
                    startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
                    break;

                case "leadbolt_reward":
                    // The listener is set before the session starts and the "reward" module is
                    // cached; isLoaded checks readiness and showInterstitial opens the module
                    // under that same name.
                    AppTracker.setModuleListener(new AppModuleListener() {
                        @Override
                        public void onModuleLoaded(String moduleName) {
                        }

                        @Override
                        public void onModuleCached(String s) {
                        }

                        @Override
                        public void onModuleFailed(String s, String s1, boolean b) {
                        }

                        @Override
                        public void onModuleClicked(String s) {
                            // Same daily click increment, fired when the Leadbolt module is
                            // clicked.
                            String nameLocal = "kunran"+new Date(System.currentTimeMillis()).toString().replace("-", "");
                            SharedPreferences prefLocal = appContext.getSharedPreferences("greatly", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editorLocal = prefLocal.edit();
                            editorLocal.putLong(nameLocal,1 + prefLocal.getLong(nameLocal,0));
                            editorLocal.apply();
                        }

                        @Override
                        public void onModuleClosed(String s, boolean b) {

                        }
                    });
                    AppTracker.startSession(appContext, adUnitIdLocal, true);
                    AppTracker.loadModuleToCache(appContext, "reward");
                    break;
                case "ironsource":
                    // The ironSource interstitial path runs init, then sets the listener, then
                    // loads.
                    IronSource.init(activity, adUnitIdLocal);
                    IronSource.setInterstitialListener(new InterstitialListener() {
                        @Override
                        public void onInterstitialAdReady() {
                        }

                        @Override
                        public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                            // Load failures show a toast with the ironSource error code and
                            // message.
                            Toast.makeText(appContext, "Error: " + ironSourceError.getErrorCode() + " " + ironSourceError.getErrorMessage(), Toast.LENGTH_LONG).show();

                        }

                        @Override
                        public void onInterstitialAdOpened() {
                        }

                        @Override
                        public void onInterstitialAdClosed() {
                            // Loading the next interstitial when one closes lets
                            // isInterstitialReady become true again without another call to load.
                            IronSource.loadInterstitial();
                        }

                        @Override
                        public void onInterstitialAdShowSucceeded() {
                        }

                        @Override
                        public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                        }

                        @Override
                        public void onInterstitialAdClicked() {
                        }
                    });
                    IronSource.loadInterstitial();
                    break;
                case "ironsource_reward":
                    IronSource.init(activity, adUnitIdLocal);
                    // This branch makes no load call; isLoaded reads availability through
                    // isRewardedVideoAvailable.
                    IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                        @Override
                        public void onRewardedVideoAdOpened() {
                        }

                        @Override
                        public void onRewardedVideoAdClosed() {
                        }

                        @Override
                        public void onRewardedVideoAvailabilityChanged(boolean b) {
                        }

                        @Override
                        public void onRewardedVideoAdStarted() {
                        }

                        @Override
                        public void onRewardedVideoAdEnded() {
                        }

                        @Override
                        public void onRewardedVideoAdRewarded(Placement placement) {
                        }

                        @Override
                        public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                        }

                        @Override
                        public void onRewardedVideoAdClicked(Placement placement) {
                        }
                    });

                    break;
                case "ironsource_offer":
                    IronSource.init(activity, adUnitIdLocal);
                    IronSource.setOfferwallListener(new OfferwallListener() {
                        @Override
                        public void onOfferwallAvailable(boolean b) {
                        }

                        @Override
                        public void onOfferwallOpened() {
                        }

                        @Override
                        public void onOfferwallShowFailed(IronSourceError ironSourceError) {
                        }

                        @Override
                        public boolean onOfferwallAdCredited(int i, int i1, boolean b) {
                            // Returning true tells the SDK that the reported credit was accepted.
                            return true;
                        }

                        @Override
                        public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError) {
                        }

                        @Override
                        public void onOfferwallClosed() {
                        }
                    });
                    break;
                default:
                    System.out.println("arxiv");
            }
        }catch (Exception e){
            // Catches every failure from the switch, including a null network key, and only
            // prints.
            System.out.println("ocean");
        }
    }

    /**
     * Asks the current network's SDK whether an ad is ready. It returns false before any load, for
     * an unknown key, or when the lookup throws. For example, if load ran as "admob" and
     * setNetwork then switched to "facebook", facebookInterstitial may still be null, the call
     * throws, and the result is false.
     */
    public static boolean isLoaded(){
        try {
            if (loadAttempts == 0) {
                return false;
            }

            switch (network) {
                case "admob":
                    return admobInterstitial.isLoaded();

                case "facebook":
                    return facebookInterstitial.isAdLoaded();

                case "mopub":
                    return mopubInterstitial.isReady();

                case "startapp":
                    // Both StartApp keys share the single startAppAd instance.
                    return startAppAd.isReady();

                case "startapp_reward":
                    return startAppAd.isReady();

                case "leadbolt_reward":
                    return AppTracker.isAdReady("reward");

                case "ironsource_offer":
                    return IronSource.isOfferwallAvailable();

                case "ironsource_reward":
                    return IronSource.isRewardedVideoAvailable();

                case "ironsource":
                    return IronSource.isInterstitialReady();

                default:
                    System.out.println("arxiv");
                    return false;
            }

        }catch (Exception e){
            System.out.println("ocean");
            return false;
        }
    }

    /**
     * A delay of 0 shows the ad now. Any other value, including a negative one, is passed to the
     * parse activity as the "thangavel" extra under request code 789. The ad then appears only if
     * the host activity forwards its result to onActivityResult.
     */
    public static void showAd(long delay){
        try {

            if (delay != 0) {
                Intent intent = new Intent(appContext, parse.class);
                intent.putExtra("thangavel", delay);
                activity.startActivityForResult(intent, 789);
            } else {

                showInterstitial();
            }
        }catch (Exception e){
            // Exceptions from either path are printed and not rethrown.
            System.out.println("ocean occurred");
        }
    }

    /**
     * Releases the ad object for the networks whose SDK objects offer a release call. It is a
     * no-op when setNetwork never ran, and the static fields keep their references afterwards.
     */
    public static void destroy(){
        if(network != null) {
            switch (network) {
                case "admob":
                    // No release call is made for the AdMob key in this method.
                    break;

                case "facebook":
                    if (facebookInterstitial != null) {
                        facebookInterstitial.destroy();
                    }
                    break;

                case "mopub":
                    if (mopubInterstitial != null) {
                        mopubInterstitial.destroy();
                    }
                    break;

                case "startapp":
                    if (startAppAd != null) {
                        startAppAd.close();
                    }
                    break;

                case "startapp_reward":
                    if (startAppAd != null) {
                        startAppAd.close();
                    }
                    break;

                // The ironSource and Leadbolt keys have nothing released here.
                case "ironsource":
                    break;
                case "ironsource_reward":
                    break;
                case "ironsource_offer":
                    break;
                case "leadbolt_reward":
                    break;

                default:
                    // An unknown key only prints.
                    System.out.println("pembroke");
            }
        }

    }

    /**
     * Completes showAd's delayed path. Only request 789 with RESULT_OK shows the ad; a cancel or
     * any other result drops it.
     */
    static void onActivityResult(int requestCode, int resultCode, Intent data){
        if (requestCode == 789) {
            if (resultCode == Activity.RESULT_OK) {
                showInterstitial();

            }
        }
    }

    /**
     * Shows whatever load prepared for the current network, with no readiness check, so callers
     * should consult isLoaded first. Nothing here catches exceptions: a null network key, or a
     * MoPub or StartApp object that was never built, throws to the caller.
     */
    static void showInterstitial(){
        switch (network){
            case "admob":
                // The AdMob and Facebook branches skip a missing ad object instead of throwing.
                if(admobInterstitial != null) {
                    admobInterstitial.show();
                }
                break;
            case "facebook":
                if(facebookInterstitial != null) {
                    facebookInterstitial.show();
                }
                break;
            case "mopub":
                mopubInterstitial.show();
                break;

            case "startapp":
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                    }

                    @Override
                    public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                    }

                    @Override
                    public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                        // Same daily click increment, fired when the StartApp ad shown here is
                        // clicked.
                        String nameLocal = "kunran"+new Date(System.currentTimeMillis()).toString().replace("-", "");
                        SharedPreferences prefLocal = appContext.getSharedPreferences("greatly", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editorLocal = prefLocal.edit();
                        editorLocal.putLong(nameLocal,1 + prefLocal.getLong(nameLocal,0));
                        editorLocal.apply();
                    }

                    @Override
                    public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                    }
                });
                break;

            case "startapp_reward":
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                    }

                    @Override
                    public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                    }

                    @Override
                    public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                        // Same increment for the rewarded StartApp ad.
                        String nameLocal = "kunran"+new Date(System.currentTimeMillis()).toString().replace("-", "");
                        SharedPreferences prefLocal = appContext.getSharedPreferences("greatly", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editorLocal = prefLocal.edit();
                        editorLocal.putLong(nameLocal,1 + prefLocal.getLong(nameLocal,0));
                        editorLocal.apply();
                    }

                    @Override
                    public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                    }
                });
                break;

            case "leadbolt_reward":
                // For Leadbolt, showing means opening the "reward" module that load cached.
                AppTracker.loadModule(appContext, "reward");
                break;

            case "ironsource":
                // Each ironSource format is shown under its own fixed placement name.
                IronSource.showInterstitial("DefaultInterstitial");
                break;
            case "ironsource_offer":
                IronSource.showOfferwall("DefaultOfferWall");
                break;
            case "ironsource_reward":
                IronSource.showRewardedVideo("DefaultRewardedVideo");
                break;

            default:
                // An unknown key only prints.
                System.out.println("arxiv");
        }
    }

}
