// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {

    private FullScreenContentCallback m_callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        m_callback = callback;
    }

    /**
     * Reports on the main looper the ad shown, runs whileShown, then reports the ad dismissed,
     * as when the player closes it.
     */
    protected void present(final Runnable whileShown) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (m_callback != null) m_callback.onAdShowedFullScreenContent();
                if (whileShown != null) whileShown.run();
                if (m_callback != null) m_callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
