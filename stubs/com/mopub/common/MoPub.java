// Stand-in for the MoPub SDK, which no registry here serves: no network.
package com.mopub.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MoPub {

    private static String TAG = "MoPub";

    /** Reports on the main looper that initialization has finished. */
    public static void initializeSdk(Context context, SdkConfiguration configuration, final SdkInitializationListener listener) {
        // This stub only logs the configuration and reports success one looper turn later, while
        // MoPub itself starts its SDK over the network.
        Log.d(TAG, "initializeSdk " + configuration);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onInitializationFinished();
            }
        });
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public static void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public static void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public static void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }

    public static void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    public static void onBackPressed(Activity activity) {
        Log.d(TAG, "onBackPressed");
    }
}
