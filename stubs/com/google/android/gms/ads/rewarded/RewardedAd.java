// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        AdLoadCallback.report(adUnitId, new RewardedAd(), callback);
    }

    /** The reward is earned while the ad is shown, before it is dismissed. */
    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        present(new Runnable() {
            public void run() {
                listener.onUserEarnedReward(new RewardItem());
            }
        });
    }
}
