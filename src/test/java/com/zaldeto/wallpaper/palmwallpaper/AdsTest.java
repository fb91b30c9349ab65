/*
 * Robolectric tests for AdManager across every network name, for the launcher activity moody and
 * its gallery ads, for the waiting screen parse, and for the configuration kept under a Firebase
 * reference. setUp gives each test the app, its preference file named by R.string.ponds, and a
 * remote node named "VC" plus that same string. It clears that node so each test starts with no
 * stored configuration. AdManager keeps its state in statics, so each test either sets a network
 * and loads, or starts moody, before asserting on isLoaded.
 */
package com.zaldeto.wallpaper.palmwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.apptracker.android.track.AppTracker;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 5 to 7: ads through the stand-ins, the waiting screen and the remote configuration. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Application app;
    private SharedPreferences prefs;
    private DatabaseReference remote;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // This is the same preference file moody writes, so the tests can read back the counters
        // and settings it stored.
        prefs = app.getSharedPreferences(app.getString(R.string.ponds), 0);
        remote = FirebaseDatabase.getInstance().getReference("VC" + app.getString(R.string.ponds));
        // Clearing the node lets the upload test see a missing configuration and keeps values
        // stored by one test out of the next.
        remote.setValue(null);
    }

    /**
     * Runs moody through its lifecycle, then drains the main looper so that posted work and
     * database callbacks finish before the caller asserts.
     */
    private moody startLauncher() {
        moody activity = Robolectric.buildActivity(moody.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Registers a package under the Play Services name. The test that skips this expects only a
     * toast and no upload.
     */
    private void installPlayServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * The one-element array lets the anonymous listener hand its value back. Idling the looper
     * delivers the callback before returning, and a missing node yields null.
     */
    private editions read(DatabaseReference reference) {
        final editions[] value = new editions[1];
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(editions.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }

    @Test
    public void everyNetworkLoadsShowsAndReleasesThroughItsStandIn() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // "AdMob" in mixed case checks that setNetwork lowercases its argument before the switch.
        for (String network : new String[]{"AdMob", "facebook", "mopub", "startapp", "startapp_reward",
                "leadbolt_reward", "ironsource", "ironsource_reward", "ironsource_offer"}) {
            AdManager.resetAttempts();
            AdManager.setNetwork(network);
            // With attempts reset to zero, isLoaded must answer false before any load.
            assertFalse(network, AdManager.isLoaded());
            AdManager.load("unit", host);
            assertTrue(network, AdManager.isLoaded());
            AdManager.showAd(0);
            assertFalse(network, AdManager.isLoaded());
        }
        // These are networks whose destroy releases an ad. None may report one ready afterwards.
        for (String network : new String[]{"facebook", "mopub", "startapp"}) {
            AdManager.setNetwork(network);
            AdManager.load("unit", host);
            AdManager.destroy();
            assertFalse(network, AdManager.isLoaded());
        }
        // An unknown name loads nothing, and showAd with a zero delay must return without
        // throwing.
        AdManager.setNetwork("unknown");
        AdManager.load("unit", host);
        assertFalse(AdManager.isLoaded());
        AdManager.showAd(0);
    }

    @Test
    public void galleryShowsAnAdAfterTheWaitingScreenEveryTonesThumbnails() {
        moody activity = startLauncher();
        assertTrue(AdManager.isLoaded());
        // moody is expected to start parse for a result instead of showing the ad at once. It must
        // use request code 789, which matches AdManager.onActivityResult.
        ShadowActivity.IntentForResult waiting = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(parse.class.getName(), waiting.intent.getComponent().getClassName());
        assertEquals(789, waiting.requestCode);
        // The delay extra is the first comma-separated number in R.string.saipratap. For "10,20"
        // it would be 10.
        assertEquals(Long.parseLong(app.getString(R.string.saipratap).split(",")[0]), waiting.intent.getLongExtra("thangavel", 0));
        assertEquals(1, prefs.getLong("common", 0));
        // A cancelled result leaves the ad unshown. Only the RESULT_OK below shows it and clears
        // readiness.
        shadowOf(activity).receiveResult(waiting.intent, Activity.RESULT_CANCELED, new Intent());
        assertTrue(AdManager.isLoaded());
        shadowOf(activity).receiveResult(waiting.intent, Activity.RESULT_OK, new Intent());
        assertFalse(AdManager.isLoaded());
    }

    @Test
    public void aRecordedRatingStopsTheGalleryAds() {
        // With "pipe" stored as 1, moody still loads an ad but starts no waiting screen.
        prefs.edit().putLong("pipe", 1).commit();
        moody activity = startLauncher();
        assertTrue(AdManager.isLoaded());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void fiveClicksADayStopTheAds() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.setNetwork("leadbolt_reward");
        AdManager.load("key", host);
        for (int i = 0; i < 5; i++) {
            // Calls the listener that load registered, so each call adds one to today's click
            // count.
            AppTracker.moduleListener.onModuleClicked("reward");
        }
        assertEquals(5, AdManager.getDailyClicks(host));
        // With five clicks counted today, moody is expected to load no ad and start no waiting
        // screen.
        moody next = startLauncher();
        assertFalse(AdManager.isLoaded());
        assertNull(shadowOf(next).getNextStartedActivityForResult());
        RatingActivity success = Robolectric.buildActivity(RatingActivity.class).setup().get();
        // Clicking this view must finish RatingActivity and leave "arrested" at 0.
        success.findViewById(R.id.shashanka).performClick();
        assertTrue(success.isFinishing());
        assertEquals(0, prefs.getLong("arrested", 0));
    }

    @Test
    public void waitingScreenClosesWithResultOkAfterItsDelay() {
        // With a 3000 ms delay, the screen is still open at 2900 ms and has finished with
        // RESULT_OK by 3100 ms.
        parse waiting = Robolectric.buildActivity(parse.class, new Intent(app, parse.class).putExtra("thangavel", 3000L)).setup().get();
        assertTrue((waiting.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ViewGroup layout = (ViewGroup) ((ViewGroup) waiting.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Please wait, ad is loading...", ((TextView) layout.getChildAt(0)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(waiting.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(waiting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(waiting).getResultCode());
    }

    @Test
    public void storedRemoteConfigurationReplacesTheDefaults() {
        installPlayServices();
        editions stored = new editions();
        stored.pubmed = "facebook";
        stored.curriculum = "remote-unit";
        // guideline is nonzero here. At 0 below, "write" and "program" are expected to be stored
        // as 0 instead of the values given.
        stored.guideline = 100;
        stored.overdrive = 2;
        stored.chitta = 5;
        stored.maven = 1;
        stored.carpets = 4;
        stored.obliged = "AD";
        stored.verona = "publisher";
        stored.views = "dev";
        stored.comedies = "10,20";
        remote.setValue(stored);
        startLauncher();
        assertEquals("facebook", prefs.getString("catches", null));
        assertEquals("remote-unit", prefs.getString("rack", null));
        assertEquals(2, prefs.getLong("write", 0));
        assertEquals(5, prefs.getLong("tones", 0));
        assertEquals(1, prefs.getLong("program", 0));
        assertEquals("10,20", prefs.getString("strip", null));
        assertTrue(AdManager.isLoaded());

        stored.guideline = 0;
        remote.setValue(stored);
        startLauncher();
        assertEquals(0, prefs.getLong("write", -1));
        assertEquals(0, prefs.getLong("program", -1));
    }

    @Test
    public void missingRemoteConfigurationIsUploadedFromTheDefaults() {
        installPlayServices();
        startLauncher();
        editions uploaded = read(remote);
        // The uploaded fields must come from the string resources karnik, saipratap and sukumaran.
        assertEquals(app.getString(R.string.karnik), uploaded.curriculum);
        assertEquals(app.getString(R.string.saipratap), uploaded.comedies);
        assertEquals(Long.parseLong(app.getString(R.string.sukumaran)), uploaded.chitta);
    }

    @Test
    public void withoutPlayServicesOnlyAToastShows() {
        startLauncher();
        // Exactly one toast shows, and read returns null because nothing was uploaded.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(read(remote));
    }
}
