/*
 * Tests the launcher activity `moody`: its gallery and preview, setting the system wallpaper,
 * downloading into the public Downloads folder, and sharing through a content URI. Each test
 * starts from `startLauncher`, which makes `AsyncTask` work run inline, seeds `pipe`, builds
 * `moody` and drains the main looper. Expected images come from the drawable named at the same
 * position in `R.array.clarion`. `successMessage` checks that `RatingActivity` was started and
 * returns the text stored under `settle`.
 */
package com.zaldeto.wallpaper.palmwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** Jobs 1 to 4: browse, set, download and share, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperScreenTest {
    private Application app;
    private moody activity;

    @Before
    public void startLauncher() {
        // Runs each `AsyncTask`'s background work synchronously on the calling thread, so a
        // click's results are in place when `performClick` returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
        // A recorded rating keeps the gallery's ads from pausing the previews
        app.getSharedPreferences(app.getString(R.string.ponds), 0).edit().putLong("pipe", 1).commit();
        activity = Robolectric.buildActivity(moody.class).setup().get();
        // Runs work posted during setup, such as the first preview, before any test step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Gallery gallery() {
        return activity.findViewById(R.id.memorandum);
    }

    /**
     * Looks up the name at `position` in `R.array.clarion` and decodes the drawable of that name.
     * For example, position 2 uses the third name.
     */
    private Bitmap wallpaper(int position) {
        String name = app.getResources().getStringArray(R.array.clarion)[position];
        return BitmapFactory.decodeResource(app.getResources(), app.getResources().getIdentifier(name, "drawable", app.getPackageName()));
    }

    /**
     * Returns the raw bytes of the drawable resource. The downloaded file must match them byte for
     * byte, so the download copies the resource unchanged.
     */
    private byte[] wallpaperBytes(String name) throws Exception {
        InputStream in = app.getResources().openRawResource(app.getResources().getIdentifier(name, "drawable", app.getPackageName()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /**
     * Consumes one started activity, and throws a NullPointerException if nothing was started.
     */
    private String successMessage() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RatingActivity.class.getName(), next.getComponent().getClassName());
        return app.getSharedPreferences(app.getString(R.string.ponds), 0).getString("settle", null);
    }

    @Test
    public void galleryHoldsOneThumbnailPerName() {
        // The count comes from `R.array.narasimha`, a different array from the `clarion` names the
        // previews use.
        assertEquals(app.getResources().getStringArray(R.array.narasimha).length, gallery().getCount());
    }

    @Test
    public void selectingAThumbnailPreviewsItsWallpaper() {
        // The selection listener's preview work is posted, so the looper is idled before the image
        // view is read.
        gallery().setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.yards)).getDrawable()).getBitmap();
        // Only the dimensions are compared, not the pixels.
        assertEquals(wallpaper(2).getWidth(), shown.getWidth());
        assertEquals(wallpaper(2).getHeight(), shown.getHeight());
    }

    @Test
    public void setMakesTheSelectionTheSystemWallpaper() {
        gallery().setSelection(1);
        activity.findViewById(R.id.osaka).performClick();
        // The shadow records the bitmap given for `FLAG_SYSTEM`.
        Bitmap set = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(wallpaper(1).getWidth(), set.getWidth());
        assertEquals("Your wallpaper is set successfully.", successMessage());
    }

    @Test
    public void downloadWritesTheWallpaperOnceAndRegistersIt() throws Exception {
        // With the permission already granted, the click downloads at once instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String name = app.getResources().getStringArray(R.array.clarion)[0];
        // Expected file: `Downloads/<jacqueline>_<name>.jpg`. For example, strings `A` and `B`
        // give `A_B.jpg`.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                app.getString(R.string.jacqueline) + "_" + name + ".jpg");
        activity.findViewById(R.id.pragun).performClick();
        // A second click must leave the file equal to the resource bytes. Only the first
        // MediaStore insert is checked.
        activity.findViewById(R.id.pragun).performClick();
        assertArrayEquals(wallpaperBytes(name), Files.readAllBytes(file.toPath()));
        ShadowContentResolver.InsertStatement registered = shadowOf(app.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, registered.getUri());
        assertEquals(file.getAbsolutePath(), registered.getContentValues().getAsString(MediaStore.Images.Media.DATA));
        assertTrue(successMessage().endsWith("Download/" + app.getString(R.string.jacqueline) + "_" + name + ".jpg"));
    }

    @Test
    public void downloadWaitsForThePermissionAndRunsOnlyWhenGranted() {
        activity.findViewById(R.id.pragun).performClick();
        // Without the permission, the click only requests `WRITE_EXTERNAL_STORAGE`.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Takes one started activity off the queue, so the null check below reflects only what the
        // denied result starts.
        shadowOf(activity).getNextStartedActivity();
        // Request code 101 is passed as the activity's own. A denied result must start nothing.
        activity.onRequestPermissionsResult(101, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A granted result runs the download and opens the success screen.
        activity.onRequestPermissionsResult(101, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(successMessage().startsWith("Your wallpaper is downloaded"));
    }

    @Test
    public void shareSendsTheCachedImageThroughTheFileProvider() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.logon).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The `ACTION_SEND` intent travels inside the chooser as `EXTRA_INTENT`.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The URI authority is the package name and the path is `images/image.png`.
        assertEquals("content://" + app.getPackageName() + "/images/image.png", uri.toString());
        assertEquals("image/png", send.getType());
        // The read grant lets the receiving app open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The image must already be written to `cache/images/image.png` when the share starts.
        assertTrue(new File(app.getCacheDir(), "images/image.png").length() > 0);
    }
}
