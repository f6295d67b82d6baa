// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public class InitializationStatus {

    private final Map<String, AdapterStatus> m_statusMap;

    public InitializationStatus(Map<String, AdapterStatus> statusMap) {
        m_statusMap = statusMap;
    }

    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return m_statusMap;
    }
}
