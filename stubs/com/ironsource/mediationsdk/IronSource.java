// Stand-in for the IronSource SDK, which no registry here serves: no network.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

public class IronSource {

    public enum AD_UNIT {
        REWARDED_VIDEO,
        INTERSTITIAL
    }

    private static String TAG = "IronSource";

    /**
     * This stub only logs, where IronSource sets up its SDK for these units.
     */
    public static void initISDemandOnly(Activity activity, String appKey, AD_UNIT... adUnits) {
        Log.d(TAG, "initISDemandOnly appKey=" + appKey + " adUnits=" + Arrays.toString(adUnits));
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }
}
