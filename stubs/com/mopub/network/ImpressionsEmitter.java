// Stand-in for the MoPub SDK, which no registry here serves: no network.
package com.mopub.network;

import java.util.ArrayList;
import java.util.List;

public class ImpressionsEmitter {

    private static List<ImpressionListener> m_listeners = new ArrayList<>();

    public static void addListener(ImpressionListener listener) {
        m_listeners.add(listener);
    }

    /** Hands an impression to every listener; the stand-in's ads call it when they are shown. */
    public static void send(String adUnitId, ImpressionData impressionData) {
        for (ImpressionListener listener : m_listeners) {
            listener.onImpression(adUnitId, impressionData);
        }
    }
}
