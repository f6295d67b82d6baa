// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network.
package com.google.android.gms.ads.initialization;

public class AdapterStatus {

    private final String m_description;
    private final int m_latency;

    public AdapterStatus(String description, int latency) {
        m_description = description;
        m_latency = latency;
    }

    public String getDescription() {
        return m_description;
    }

    public int getLatency() {
        return m_latency;
    }
}
