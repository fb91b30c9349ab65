// Stand-in for Leadbolt AppTracker's AppModuleListener (an ad service, not rebuilt here).
package com.apptracker.android.listener;

public interface AppModuleListener {
    void onModuleLoaded(String placement);

    void onModuleCached(String placement);

    void onModuleFailed(String placement, String error, boolean cached);

    void onModuleClicked(String placement);

    void onModuleClosed(String placement, boolean reward);
}
