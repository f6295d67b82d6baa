// Stand-in for the Tapjoy SDK, which no registry here serves: no network.
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

public class TJPlacement {

    // What the stand-in's offers pay for one showing of the content.
    private static final int OFFER_QUANTITY = 50;
    private final String m_name;
    private final TJPlacementListener m_listener;
    private boolean m_contentReady = false;

    TJPlacement(String name, TJPlacementListener listener) {
        m_name = name;
        m_listener = listener;
    }

    /** Reports on the main looper the request's success, then the content ready. */
    public void requestContent() {
        final TJPlacement placement = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                m_listener.onRequestSuccess(placement);
                m_contentReady = true;
                m_listener.onContentReady(placement);
            }
        });
    }

    public boolean isContentReady() {
        return m_contentReady;
    }

    /** Showing uses the content up: it is shown, its offers pay once, then it is dismissed. */
    public void showContent() {
        m_contentReady = false;
        final TJPlacement placement = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                m_listener.onContentShow(placement);
                m_listener.onRewardRequest(placement, new TJActionRequest(), m_name, OFFER_QUANTITY);
                m_listener.onContentDismiss(placement);
            }
        });
    }
}
