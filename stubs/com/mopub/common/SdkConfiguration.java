// Stand-in for the MoPub SDK, which no registry here serves: no network.
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

public class SdkConfiguration {

    /**
     * This stub keeps only the id and log level, while MoPub's configuration also carries network
     * and mediation settings.
     */
    private final String m_adUnitId;
    private final MoPubLog.LogLevel m_logLevel;

    private SdkConfiguration(String adUnitId, MoPubLog.LogLevel logLevel) {
        m_adUnitId = adUnitId;
        m_logLevel = logLevel;
    }

    @Override
    public String toString() {
        return "adUnitId=" + m_adUnitId + " logLevel=" + m_logLevel;
    }

    public static class Builder {
        private final String m_adUnitId;
        private MoPubLog.LogLevel m_logLevel;

        public Builder(String adUnitId) {
            m_adUnitId = adUnitId;
        }

        public Builder withLogLevel(MoPubLog.LogLevel logLevel) {
            m_logLevel = logLevel;
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(m_adUnitId, m_logLevel);
        }
    }
}
