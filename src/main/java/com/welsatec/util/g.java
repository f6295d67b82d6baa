package com.welsatec.util;

import android.util.Log;

/**
 * MopubAD's channel to the game. The game's side of it is not in this project, so each message
 * is written to the log, both strings on one line.
 */
public class g {

    private static String TAG = "g";

    public static void OnConsole(String name, String value) {
        Log.d(TAG, "OnConsole " + name + " " + value);
    }
}
