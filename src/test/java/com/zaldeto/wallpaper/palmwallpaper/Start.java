/*
 * Launches the app's launcher activity under Robolectric and prints a flat outline of its first
 * screen. `start` asks the package manager which activities in this package answer the launcher
 * intent and takes the first one. It builds that activity through `setup()` and hands the window's
 * decor view to `print`, which walks the view tree depth first.
 */
package com.zaldeto.wallpaper.palmwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches the app under Robolectric from the launcher activity that the manifest
 * declares, and prints what its first screen shows. Run it with `mvn test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // `get(0)` throws if the manifest declares no launcher activity. If there are several, the
        // first one returned is used.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // The launcher intent is passed on, so the activity's `getIntent()` sees the same action
        // and category as a real launch.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        System.out.println("Started " + launcher.activityInfo.name);
        print(activity.getWindow().getDecorView(), "  ");
    }

    /**
     * A `TextView` or any subclass prints its text, and an `AdapterView` prints its item count.
     * Any other view prints only when it has an id other than the platform content frame. Views
     * that are skipped are still descended into. The indent is never widened, so nesting is not
     * shown.
     */
    private static void print(View view, String indent) {
        String name = view.getClass().getSimpleName();
        if (view instanceof TextView) {
            System.out.println(indent + name + ": " + ((TextView) view).getText());
        } else if (view instanceof AdapterView) {
            System.out.println(indent + name + ": " + ((AdapterView<?>) view).getCount() + " items");
        } else if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
            System.out.println(indent + name);
        }
        // An `AdapterView` is also a `ViewGroup`. Its children are left out here because its count
        // already stands for them.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
