package com.mopub.common.logging;

/** Stand-in for the MoPub SDK, which no registry here serves: no network. */
public class MoPubLog {

    public enum LogLevel {
        INFO
    }
}
