// Stand-in for the MoPub SDK, which no registry here serves: no network.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionsEmitter;

public class MoPubInterstitial {

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private static String TAG = "MoPubInterstitial";
    private final String m_adUnitId;
    private InterstitialAdListener m_listener;
    private boolean m_ready = false;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        m_adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        m_listener = listener;
    }

    /** Reports on the main looper a loaded ad, or a failed load when the ad unit id is empty. */
    public void load() {
        final MoPubInterstitial interstitial = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if ("".equals(m_adUnitId)) {
                    m_listener.onInterstitialFailed(interstitial, MoPubErrorCode.MISSING_AD_UNIT_ID);
                } else {
                    m_ready = true;
                    m_listener.onInterstitialLoaded(interstitial);
                }
            }
        });
    }

    public boolean isReady() {
        return m_ready;
    }

    /** Showing uses the ad up. It is shown, counted as an impression, then dismissed. */
    public void show() {
        m_ready = false;
        final MoPubInterstitial interstitial = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                m_listener.onInterstitialShown(interstitial);
                ImpressionsEmitter.send(m_adUnitId, new ImpressionData(m_adUnitId, "Fullscreen"));
                m_listener.onInterstitialDismissed(interstitial);
            }
        });
    }

    public void destroy() {
        Log.d(TAG, "destroy " + m_adUnitId);
    }
}
