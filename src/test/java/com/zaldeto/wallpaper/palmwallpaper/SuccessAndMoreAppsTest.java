/*
 * Tests the success screen, `RatingActivity`, and the `reminders` screen it can lead to, reaching
 * them the way the app does. `open` builds the launcher activity `moody`, clicks its set control
 * and captures the intent that click starts. It then writes the requested counters into the shared
 * preferences and builds `RatingActivity` from the captured intent. Assertions read the same
 * preferences back to check what the screen counted. They also inspect intents recorded by
 * Robolectric shadows. Within one test the preferences persist across `open` calls, and each call
 * overwrites only the keys it is given.
 */
package com.zaldeto.wallpaper.palmwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

/** Jobs 8 and 9: the success screen as a set opens it, and the more-apps screen it leads to. */
@RunWith(RobolectricTestRunner.class)
public class SuccessAndMoreAppsTest {
    private Application app;
    /**
     * This is the preferences file named by `R.string.ponds`, the one the screens read and write
     * their counters in.
     */
    private SharedPreferences prefs;
    private String store;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getString(R.string.ponds), 0);
        store = "https://play.google.com/store/apps/details?id=";
    }

    /** Sets a wallpaper from the launcher, then opens the success screen it starts, with these counters. */
    private ActivityController<RatingActivity> open(Map<String, Long> counters) {
        moody gallery = Robolectric.buildActivity(moody.class).setup().get();
        // Runs tasks posted during setup before the click, so the launcher is in its settled
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        // Clears earlier starts, so the next read returns the activity started by this click and
        // nothing older.
        shadowOf(gallery).clearNextStartedActivities();
        gallery.findViewById(R.id.osaka).performClick();
        Intent success = shadowOf(gallery).getNextStartedActivity();
        SharedPreferences.Editor editor = prefs.edit();
        // The counters are written after the click, so the given values override anything the
        // click stored under the same keys.
        counters.forEach(editor::putLong);
        // `commit` writes synchronously, so `RatingActivity` sees the values when `setup()`
        // creates it on the next line.
        editor.commit();
        // The controller is returned rather than the activity, so tests can drive pause and
        // resume.
        return Robolectric.buildActivity(RatingActivity.class, success).setup();
    }

    private void installPlayStore(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)), info);
    }

    /**
     * Returns the next started activity after the click, or null if the click started nothing.
     */
    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void headerShowsTheMessageAndTheStarFollowsTheCounters() {
        // With no counters seeded, the default star is `dheeran`. Seeding `common` as 0 switches
        // it to `revealed`, shows `shashanka` and hides `adwaya`.
        RatingActivity shown = open(Map.of()).get();
        assertEquals("Your wallpaper is set successfully.", ((TextView) shown.findViewById(R.id.fargo)).getText().toString());
        assertEquals(R.drawable.dheeran, shadowOf(((ImageView) shown.findViewById(R.id.rate_5star_img)).getDrawable()).getCreatedFromResId());
        RatingActivity fresh = open(Map.of("common", 0L)).get();
        assertEquals(R.drawable.revealed, shadowOf(((ImageView) fresh.findViewById(R.id.rate_5star_img)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.shashanka).getVisibility());
        assertEquals(View.GONE, fresh.findViewById(R.id.adwaya).getVisibility());
    }

    @Test
    public void ratingPromptHidesUnlockShowsNotNowAndIsCounted() {
        // Each map is one counter combination expected to bring up the rating prompt. The raw
        // `Map[]` array is assigned unchecked.
        for (Map<String, Long> rule : new Map[]{Map.of("common", 0L, "write", 0L, "maturity", 3L),
                Map.of("common", 0L, "leakage", 11L, "maturity", 2L)}) {
            RatingActivity prompt = open(rule).get();
            assertEquals(View.GONE, prompt.findViewById(R.id.shashanka).getVisibility());
            assertEquals(View.VISIBLE, prompt.findViewById(R.id.adwaya).getVisibility());
            // Each display of the prompt adds one to `written`. It is reset at the next line so
            // the second combination also expects 1 rather than 2.
            assertEquals(1, prefs.getLong("written", 0));
            prefs.edit().putLong("written", 0).commit();
        }
    }

    @Test
    public void mainButtonFirstRatesInTheStoreThenLeadsOn() {
        RatingActivity first = open(Map.of("common", 0L)).get();
        // Without a store app installed, `recipes` opens the web store page for this package,
        // records 1 under `pipe` and finishes the screen.
        assertEquals(store + app.getPackageName(), click(first, R.id.recipes).getDataString());
        assertEquals(1, prefs.getLong("pipe", 0));
        assertTrue(first.isFinishing());

        installPlayStore(app.getPackageName());
        // `pipe` is set back to 0 because the click above left it at 1. With the store registered,
        // the same click now resolves to `com.android.vending`.
        RatingActivity withStore = open(Map.of("common", 0L, "pipe", 0L)).get();
        assertEquals("com.android.vending", click(withStore, R.id.recipes).getComponent().getPackageName());

        // With `maturity` at 1, an `athlete` of 0 sends `recipes` to `reminders`. An `athlete` of
        // 1 opens the developer page named by `R.string.garrison` and finishes the screen.
        RatingActivity odd = open(Map.of("maturity", 1L, "athlete", 0L)).get();
        assertEquals(reminders.class.getName(), click(odd, R.id.recipes).getComponent().getClassName());
        RatingActivity even = open(Map.of("maturity", 1L, "athlete", 1L)).get();
        assertEquals("https://play.google.com/store/apps/developer?id=" + app.getString(R.string.garrison),
                click(even, R.id.recipes).getDataString());
        assertTrue(even.isFinishing());
    }

    @Test
    public void unlockShowsAnAdAfterTheSecondDelayWhileAllowed() {
        ActivityController<RatingActivity> controller = open(Map.of());
        RatingActivity unlock = controller.get();
        unlock.findViewById(R.id.shashanka).performClick();
        // Clicking `shashanka` starts `parse` for a result. The extra `thangavel` must equal the
        // second comma-separated field of `R.string.saipratap` read as a long.
        ShadowActivity.IntentForResult waiting = shadowOf(unlock).getNextStartedActivityForResult();
        assertEquals(parse.class.getName(), waiting.intent.getComponent().getClassName());
        assertEquals(Long.parseLong(app.getString(R.string.saipratap).split(",")[1]), waiting.intent.getLongExtra("thangavel", 0));
        assertEquals(1, prefs.getLong("arrested", 0));
        assertEquals(1, prefs.getLong("shortages", 0));
        // An OK result with an empty intent is played back, as if `parse` returned.
        shadowOf(unlock).receiveResult(waiting.intent, Activity.RESULT_OK, new Intent());
        assertFalse(AdManager.isLoaded());
        // The first pause and resume after the result leaves the screen open, and the second one
        // finishes it.
        controller.pause().resume();
        assertFalse(unlock.isFinishing());
        controller.pause().resume();
        assertTrue(unlock.isFinishing());

        // With `pipe` already at 1, `shashanka` finishes the screen instead of starting `parse`.
        RatingActivity rated = open(Map.of("pipe", 1L)).get();
        rated.findViewById(R.id.shashanka).performClick();
        assertTrue(rated.isFinishing());
    }

    @Test
    public void notNowAndAReturnCloseTheScreen() {
        // These are the same counters as the first prompt case, so `adwaya` is visible and
        // clickable.
        RatingActivity prompt = open(Map.of("common", 0L, "write", 0L, "maturity", 3L)).get();
        prompt.findViewById(R.id.adwaya).performClick();
        assertTrue(prompt.isFinishing());
        // With no counters and no `parse` round trip, a single pause and resume is enough to
        // finish the screen.
        ActivityController<RatingActivity> controller = open(Map.of());
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void moreAppsIconsOpenTheirStorePages() {
        RatingActivity success = open(Map.of("maturity", 1L)).get();
        // The more-apps screen is built from the intent that `recipes` starts with `maturity` at
        // 1.
        reminders more = Robolectric.buildActivity(reminders.class, click(success, R.id.recipes)).setup().get();
        // Each row holds the title view id, the clickable view id, the expected title string and
        // the expected package string.
        int[][] apps = {{R.id.grilled, R.id.smells, R.string.royce, R.string.poised},
                {R.id.hamburg, R.id.epsilon, R.string.drama, R.string.reproduced},
                {R.id.pakistani, R.id.testify, R.string.revelation, R.string.customized},
                {R.id.phenil, R.id.ezine, R.string.prentice, R.string.crush},
                {R.id.skyline, R.id.unlike, R.string.inuyasha, R.string.england},
                {R.id.qaisar, R.id.ncbi, R.string.occupy, R.string.principle},
                {R.id.maheepati, R.id.legend, R.string.polar, R.string.kripal},
                {R.id.nishith, R.id.watershed, R.string.philippe, R.string.mallorca}};
        for (int[] entry : apps) {
            assertEquals(app.getString(entry[2]), ((TextView) more.findViewById(entry[0])).getText().toString());
            // No store app is registered yet, so every icon opens the web page for its package.
            assertEquals(store + app.getString(entry[3]), click(more, entry[1]).getDataString());
        }
        // Only the first row's package gets a market handler, so only the `smells` click resolves
        // to the store app.
        installPlayStore(app.getString(R.string.poised));
        assertEquals("com.android.vending", click(more, R.id.smells).getComponent().getPackageName());
    }

    @Test
    public void moreAppsSharesTheStoreLinkAndCloses() {
        // Built without an intent, since sharing and closing do not depend on one.
        reminders more = Robolectric.buildActivity(reminders.class).setup().get();
        assertTrue(shadowOf(more).clickMenuItem(R.id.action_share));
        Intent share = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared link uses `http`, unlike the `https` prefix held in `store`.
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        more.findViewById(R.id.close).performClick();
        assertTrue(more.isFinishing());
    }
}
