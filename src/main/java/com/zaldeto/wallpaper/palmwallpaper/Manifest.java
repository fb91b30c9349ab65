/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package com.zaldeto.wallpaper.palmwallpaper;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.zaldeto.wallpaper.palmwallpaper.permission.C2D_MESSAGE";
    }
}
