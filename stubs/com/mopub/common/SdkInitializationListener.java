package com.mopub.common;

/** Stand-in for the MoPub SDK, which no registry here serves: no network. */
public interface SdkInitializationListener {
    void onInitializationFinished();
}
