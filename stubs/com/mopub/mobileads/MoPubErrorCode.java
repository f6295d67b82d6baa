package com.mopub.mobileads;

/** Stand-in for the MoPub SDK, which no registry here serves: no network. */
public enum MoPubErrorCode {
    MISSING_AD_UNIT_ID
}
