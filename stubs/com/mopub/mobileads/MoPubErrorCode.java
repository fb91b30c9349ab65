// Stand-in for MoPub's MoPubErrorCode (an ad service, not rebuilt here); the stand-in never fails.
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
