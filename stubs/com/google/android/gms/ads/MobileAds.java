// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.HashMap;
import java.util.Map;

public class MobileAds {

    /** Reports completion on the main looper, with one adapter: this stand-in. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        final long start = SystemClock.uptimeMillis();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Map<String, AdapterStatus> statusMap = new HashMap<>();
                statusMap.put(MobileAds.class.getName(), new AdapterStatus(
                        "Stand-in, ready without network", (int) (SystemClock.uptimeMillis() - start)));
                listener.onInitializationComplete(new InitializationStatus(statusMap));
            }
        });
    }
}
