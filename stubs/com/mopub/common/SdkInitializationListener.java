// Stand-in for MoPub's SdkInitializationListener (an ad service, not rebuilt here).
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
