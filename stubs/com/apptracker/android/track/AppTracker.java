// Stand-in for Leadbolt's AppTracker (an ad service, not rebuilt here): caching a module makes it
// ready, loading it shows it through the log and uses it up. The listener is kept, so a test can
// play a click.
package com.apptracker.android.track;

import android.content.Context;
import android.util.Log;

import com.apptracker.android.listener.AppModuleListener;

import java.util.HashSet;
import java.util.Set;

public class AppTracker {
    public static AppModuleListener moduleListener;
    private static final Set<String> cached = new HashSet<>();

    public static void setModuleListener(AppModuleListener listener) {
        moduleListener = listener;
    }

    public static void startSession(Context context, String apiKey, boolean registerPush) {
    }

    public static void loadModuleToCache(Context context, String placement) {
        cached.add(placement);
        moduleListener.onModuleCached(placement);
    }

    public static boolean isAdReady(String placement) {
        return cached.contains(placement);
    }

    public static void loadModule(Context context, String placement) {
        if (cached.remove(placement)) {
            Log.i("Leadbolt", "module " + placement);
            moduleListener.onModuleLoaded(placement);
        }
    }
}
