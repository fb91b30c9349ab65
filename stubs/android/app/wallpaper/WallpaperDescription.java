// Stand-in for the Android SDK 36 class that Robolectric 4.18.1's WallpaperManager shadow names and
// android-all 15 lacks; without it no wallpaper can be set under Robolectric on SDK 35.
package android.app.wallpaper;

public final class WallpaperDescription {
}
