// Stand-in for the MoPub SDK, which no registry here serves: no network.
package com.mopub.common.logging;

public class MoPubLog {

    public enum LogLevel {
        INFO
    }
}
