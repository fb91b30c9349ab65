/*
 * Shows a rating prompt whose layout, image and button actions depend on counters and settings
 * read from one private preferences file. onCreate loads those values into fields, picks the star
 * image, may hide the unlock button and show a dismiss button, and preloads an ad through
 * AdManager when one could later be shown. The main button opens the store page once, recording it
 * in "pipe"; after that it opens a developer page or a reminders screen. The unlock button shows
 * an ad when the counters allow it and otherwise closes the screen. onResume counts returns to the
 * screen and finishes it once the user comes back from what a button launched.
 */
package com.zaldeto.wallpaper.palmwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class RatingActivity extends Activity
{
    public Activity activity;
    private InterstitialAd interstitialAd;
    String label;
    String title;
    /**
     * Reset to 0 in onCreate and raised on every onResume; compared against 1 or 2 to decide when
     * to close.
     */
    long resumeCount;
    /**
     * Stays 0 until the unlock button shows an ad, which raises the number of resumes needed
     * before onResume finishes the activity.
     */
    long stripId;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    editions settings;
    /**
     * Each counter mirrors the preference key of the same name; writes bump both the stored value
     * and the field so later checks on this screen see the new count.
     */
    long commonCount = 0;
    long arrestedCount = 0;
    long appraisalsCount = 0;
    long shortagesCount = 0;
    long maturityCount = 0;
    long athleteCount = 0;
    long leakageCount = 0;
    long resellerCount = 0;
    long acyutarayaCount = 0;
    long pipeCount = 0;
    long writtenCount = 0;
    Button primaryButton;
    Button unlockButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;

        /* *****************************
        * Load stored settings
        */
        settings = new editions();
        // Every read and write in this class, including the listeners, goes through this one
        // preferences file, whose name comes from a string resource.
        prefs = getSharedPreferences(getString(R.string.ponds), Context.MODE_PRIVATE);
        settings.pubmed = prefs.getString("catches", null);
        settings.curriculum = prefs.getString("rack", null);
        settings.guideline = prefs.getLong("entering", 0);
        settings.overdrive = prefs.getLong("write",0);
        settings.chitta = prefs.getLong("tones", 0);
        settings.maven = prefs.getLong("program",0);
        settings.carpets = prefs.getLong("banjo",0);
        settings.obliged = prefs.getString("thighs", null);
        settings.verona = prefs.getString("receptors",null);
        settings.views = prefs.getString("wonderful",null);
        commonCount = prefs.getLong("common",0);
        arrestedCount = prefs.getLong("arrested",0);
        appraisalsCount = prefs.getLong("appraisals",0);
        shortagesCount = prefs.getLong("shortages",0);
        maturityCount = prefs.getLong("maturity",0);
        athleteCount = prefs.getLong("athlete",0);
        leakageCount = prefs.getLong("leakage",0);
        resellerCount = prefs.getLong("reseller",0);
        acyutarayaCount = prefs.getLong("acyutaraya",0);
        pipeCount = prefs.getLong("pipe",0);
        writtenCount = prefs.getLong("written",0);

        /* *****************************
         * Configure view
         */
        setContentView(R.layout.spit);
        primaryButton = findViewById(R.id.recipes);
        unlockButton = findViewById(R.id.shashanka);

        primaryButton.setOnClickListener( new MainClickListener(this));
        unlockButton.setOnClickListener( new UnlockClickListener(this));

        ImageView imgRate5Star = findViewById(R.id.rate_5star_img);
        Button imgRateNotNow = findViewById(R.id.adwaya);
        imgRateNotNow.setVisibility(View.GONE);
        imgRateNotNow.setOnClickListener( new DismissClickListener(this));

        // Determine who gets the 5 star
        if ( (commonCount + arrestedCount) != 0 || pipeCount >= 1 || writtenCount >= 3 ) {
            imgRate5Star.setImageResource(R.drawable.dheeran);
        } else {
            imgRate5Star.setImageResource(R.drawable.revealed);
            // Either overdrive is 0 or curriculum is empty, with maturity above carpets and
            // obliged equal to "RATE"; or leakage plus reseller exceeds 10 while maturity plus
            // athlete exceeds 1, e.g. 6+5=11 and 1+1=2 passes.
            if (
                        (
                             (settings.overdrive == 0 || settings.curriculum.equals(""))
                            && maturityCount > settings.carpets
                            && settings.obliged.equals("RATE")
                        )
                    ||
                    (leakageCount + resellerCount > 10 && maturityCount + athleteCount > 1 )

                )
            {
                // With the unlock button gone, the primary button is re-anchored to the center.
                findViewById(R.id.shashanka).setVisibility(View.GONE);

                Button b = findViewById(R.id.recipes);
                // A value of 0 removes the right alignment and RelativeLayout.TRUE sets
                // centering, so the primary button sits alone once the unlock button is gone.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) b.getLayoutParams();
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                b.setLayoutParams(lp);

                imgRateNotNow.setVisibility(View.VISIBLE);

                editor = prefs.edit();
                // The stored count is incremented from a fresh read, and the field follows, so
                // after three such showings writtenCount reaches 3 and both the image choice and
                // the main button switch paths.
                editor.putLong("written", prefs.getLong("written",0) + 1);
                editor.apply();
                writtenCount = writtenCount + 1;
            }

        }

        // Set Header Message
        TextView tv = findViewById(R.id.fargo);
        // Header text comes from the "settle" preference.
        tv.setText(prefs.getString("settle", null));

        /*
        Load Ad only if there is a chance we will show it.
         */
        if (
                !(settings.curriculum.equals("")) &&
                        settings.maven != 0 &&  (
                        settings.overdrive == 0
                                && maturityCount > settings.carpets
                                && settings.obliged.equals("AD")
                                || settings.overdrive > 0
                                || writtenCount > 0
                )
                ) {
            AdManager.setNetwork(settings.pubmed);
            AdManager.load(settings.curriculum, this);
        }


    }

    @Override
    protected void onDestroy() {
        // The ad is released before the activity's own teardown.
        AdManager.destroy(); // destroy the ad
        super.onDestroy();
    }


    /*
    USing the onResume call for measuring the current
    state after a return in order to completely
    kill off the activity.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        // The first resume happens on initial display, giving 1; returning from the store or other
        // page gives 2 and closes the screen. After an ad sets stripId, a third resume is needed,
        // so the return from the ad is what closes it.
        this.resumeCount = this.resumeCount + 1;
        if ( stripId == 0 ) {
            if ( this.resumeCount > 1) {
                this.finish();
            }
        } else {
            if ( this.resumeCount > 2 ) {
                this.finish();
            }
        }
    }

    @Override
    protected void onActivityResult( final int requestCode,final int resultCode, final Intent data) {
        // Results from launched activities are handed to AdManager.
        AdManager.onActivityResult(requestCode,resultCode,data);
    }

    /*
    Open the app's store page in the Play Store app
     */
    static public void openPlayStore(Context context, String packageName)
    {
        // The market: scheme targets an installed store app rather than a web page.
        Intent marketMarketIntent = new Intent(Intent.ACTION_VIEW);
        marketMarketIntent.setData(Uri.parse("market://details?id=" + packageName));
        boolean openedMarketUI = false;

        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(marketMarketIntent, 0);
        // The first resolved activity belonging to the Play Store package is launched explicitly;
        // other apps handling the scheme are skipped.
        for (final ResolveInfo info : infos) {

            if (info.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ActivityInfo activityInfo = info.activityInfo;
                ComponentName googlePlayComponentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);

                // FLAG_ACTIVITY_NEW_TASK lets this start from any Context, since the method is
                // static and may receive a non-activity context.
                marketMarketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                marketMarketIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                marketMarketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                marketMarketIntent.setComponent(googlePlayComponentName);
                context.startActivity(marketMarketIntent);

                openedMarketUI = true;
                break;
            }
        }

        /*
        If we do not have play store app installed, open regular web browser
         */
        if (!openedMarketUI)
        {
            // If no Play Store activity matched, the web page is opened instead; an
            // ActivityNotFoundException here propagates to the caller, which MainClickListener
            // catches.
            Intent openBrowserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+packageName));
            context.startActivity(openBrowserIntent);
        }
    }

    /*
         Dismiss Action
          */
    class DismissClickListener implements View.OnClickListener {
        final RatingActivity activity;
        DismissClickListener(RatingActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            // Closing without any stored change means the prompt can appear again on a later
            // launch.
            activity.finish();
        }
    }
    /*
    Unlock action
     */
    class UnlockClickListener implements View.OnClickListener {
        final RatingActivity activity;
        UnlockClickListener(RatingActivity activity)
        {
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {


            // An ad is due when "program" exceeds the stored ad count, the same reason group as
            // the preload holds (reading "write" fresh from preferences), fewer than 5 daily
            // clicks are recorded and the store has never been opened; e.g. program 3 with
            // arrested 3 fails and the screen closes.
            if (
                    ( /* REASON TO SHOW AD */
                            activity.prefs.getLong("program",0) > activity.prefs.getLong("arrested",0)
                                    &&
                                    (
                                            activity.settings.overdrive == 0
                                                    && activity.maturityCount > activity.settings.carpets
                                                    && activity.settings.obliged.equals("AD")
                                            || activity.prefs.getLong("write",0) > 0
                                            || activity.writtenCount > 0
                                    )
                                    && AdManager.getDailyClicks(activity) < 5
                                    && activity.prefs.getLong("pipe",0) < 1

                    )
                    ) {
                // Even when an ad is due, it is shown only if already loaded, so a failed preload
                // closes the screen instead.
                if ( AdManager.isLoaded()
                        && AdManager.getDailyClicks(activity) < 5 ) {

                    activity.editor = activity.prefs.edit();
                    // Both ad counters are stored and mirrored before showing, so the count holds
                    // even if the ad flow ends the screen.
                    activity.editor.putLong("arrested", 1 + activity.prefs.getLong("arrested", 0));
                    activity.editor.putLong("shortages", 1 + activity.prefs.getLong("shortages", 0));
                    activity.editor.apply();
                    activity.arrestedCount = activity.arrestedCount + 1;
                    activity.shortagesCount = activity.shortagesCount + 1;

                    String[] parts = activity.prefs.getString("strip", "").split(",");
                    // The second comma-separated field of "strip" is parsed as a long and stored
                    // in the outer activity's stripId, which onResume then reads.
                    stripId = Long.parseLong(parts[1]);
                    AdManager.showAd(stripId);

                } else
                {
                    activity.finish();
                }
            } else {
                activity.finish();
            }
        }
    }

    /*
    Main button action
     */
    class MainClickListener implements View.OnClickListener {
        final RatingActivity activity;
        MainClickListener(RatingActivity activity)
        {
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {

            // This test is the exact inverse of the five-star image test, so the store is offered
            // only while the other image is shown.
            if( (activity.commonCount + activity.arrestedCount) == 0
                    && activity.pipeCount < 1
                    && activity.writtenCount < 3) {


                try {
                    RatingActivity.openPlayStore(activity, activity.getPackageName());

                    activity.editor = activity.prefs.edit();
                    // "pipe" is incremented only after openPlayStore returns without throwing, so
                    // a failed launch does not count as a visit.
                    activity.editor.putLong("pipe", 1 + activity.prefs.getLong("pipe", 0));
                    activity.editor.apply();
                    activity.pipeCount = activity.pipeCount + 1;

                } catch (ActivityNotFoundException ae) {
                    activity.finish();
                }

            } else {
                // "publisher" always picks the developer page; "both" picks it only when maturity
                // plus athlete is even, e.g. 2+1=3 opens the reminders screen instead. The
                // comparison ignores case.
                if (
                                (
                                        ( activity.maturityCount + activity.athleteCount ) % 2L == 0
                                                && activity.settings.verona.toLowerCase().equals("both")
                                )
                                        || activity.settings.verona.toLowerCase().equals("publisher")
                        ) {
                    // The developer id comes from the "wonderful" preference.
                    Intent intentGotoDeveloperPage = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id="+activity.prefs.getString("wonderful",null)));

                    // NO_HISTORY keeps the page off the back stack, and the document flags open it
                    // as a separate task.
                    intentGotoDeveloperPage.addFlags( Intent.FLAG_ACTIVITY_NO_HISTORY
                            | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                            | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        activity.startActivity(intentGotoDeveloperPage);
                    } catch (ActivityNotFoundException ae) {
                        activity.finish();

                    }
                } else {
                    Intent intent = new Intent(activity,reminders.class);
                    activity.startActivity(intent);
                }
            }
            // Every path ends by closing this screen, so each click shows the prompt's result at
            // most once.
            activity.finish();
        }
    }



}
