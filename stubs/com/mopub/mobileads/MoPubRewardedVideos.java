// Stand-in for the MoPub SDK, which no registry here serves: no network.
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPubReward;
import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionsEmitter;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MoPubRewardedVideos {

    private static MoPubRewardedVideoListener m_listener;
    // The ad unit ids that hold a loaded video.
    private static Set<String> m_loaded = new HashSet<>();

    public static void setRewardedVideoListener(MoPubRewardedVideoListener listener) {
        m_listener = listener;
    }

    /** Reports on the main looper a loaded video, or a failed load when the ad unit id is empty. */
    public static void loadRewardedVideo(final String adUnitId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if ("".equals(adUnitId)) {
                    m_listener.onRewardedVideoLoadFailure(adUnitId, MoPubErrorCode.MISSING_AD_UNIT_ID);
                } else {
                    m_loaded.add(adUnitId);
                    m_listener.onRewardedVideoLoadSuccess(adUnitId);
                }
            }
        });
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return m_loaded.contains(adUnitId);
    }

    /** Showing uses the video up. It plays to the end, pays its reward, then closes. */
    public static void showRewardedVideo(final String adUnitId) {
        m_loaded.remove(adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                m_listener.onRewardedVideoStarted(adUnitId);
                ImpressionsEmitter.send(adUnitId, new ImpressionData(adUnitId, "Rewarded Video"));
                m_listener.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward());
                m_listener.onRewardedVideoClosed(adUnitId);
            }
        });
    }
}
