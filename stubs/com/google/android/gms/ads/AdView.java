// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    private static String TAG = "AdView";
    private String m_adUnitId = "";
    private AdListener m_listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        m_adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        m_listener = listener;
    }

    /**
     * Nothing is fetched in this stub, unlike the SDK: one main-looper turn later an empty id
     * fails and any other id succeeds.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if ("".equals(m_adUnitId)) {
                    m_listener.onAdFailedToLoad(new LoadAdError("No banner loaded: the ad unit id is empty."));
                } else {
                    m_listener.onAdLoaded();
                }
            }
        });
    }

    public void pause() {
        Log.d(TAG, "pause " + m_adUnitId);
    }

    public void resume() {
        Log.d(TAG, "resume " + m_adUnitId);
    }

    public void destroy() {
        Log.d(TAG, "destroy " + m_adUnitId);
    }
}
