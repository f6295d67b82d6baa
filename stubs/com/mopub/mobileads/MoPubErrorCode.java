// Stand-in for the MoPub SDK, which no registry here serves: no network.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    MISSING_AD_UNIT_ID
}
