// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<T> {

    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /**
     * Reports on the main looper that ad has loaded, or that the load failed when the ad unit id
     * is empty.
     */
    public static <T> void report(final String adUnitId, final T ad, final AdLoadCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if ("".equals(adUnitId)) {
                    callback.onAdFailedToLoad(new LoadAdError("No ad loaded: the ad unit id is empty."));
                } else {
                    callback.onAdLoaded(ad);
                }
            }
        });
    }
}
