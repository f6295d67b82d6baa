// Stand-in for the Tapjoy SDK, which no registry here serves: no network.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class Tapjoy {

    private static String TAG = "Tapjoy";
    private static boolean m_connected = false;

    /** A non-empty SDK key connects. */
    public static void connect(Context context, String sdkKey) {
        // Set at once in this stub, unlike Tapjoy, which connects asynchronously over the network.
        m_connected = sdkKey != null && sdkKey.length() > 0;
        Log.d(TAG, "connect: " + m_connected);
    }

    public static boolean isConnected() {
        return m_connected;
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }

    public static void onActivityStart(Activity activity) {
        Log.d(TAG, "onActivityStart");
    }

    public static void onActivityStop(Activity activity) {
        Log.d(TAG, "onActivityStop");
    }
}
