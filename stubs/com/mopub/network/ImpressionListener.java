// Stand-in for the MoPub SDK, which no registry here serves: no network.
package com.mopub.network;

public interface ImpressionListener {
    void onImpression(String adUnitId, ImpressionData impressionData);
}
