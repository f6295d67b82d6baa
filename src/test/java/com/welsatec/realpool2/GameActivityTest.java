/*
 * Checks that GameActivity's start makes mLayout its content view and leaves both a logged AdMob
 * rewarded load and a ready interstitial, and that its lifecycle and focus calls reach the SDKs
 * and the window. A pause shows in the MoPub stub's log, and regained focus sets the immersive
 * sticky and hide-navigation flags on the decor view.
 */
package com.welsatec.realpool2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.welsatec.util.MopubAD;

import org.junit.Test;

public class GameActivityTest extends AdTestBase {

    @Test
    public void start() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.mLayout, content.getChildAt(0));
        assertEquals("com.welsatec.realpool2", activity.getPackageName());
        assertTrue(log("MopubAD").contains("Admob: onRewardedAdLoaded"));
        assertTrue(MopubAD.hasInterstitial());
    }

    @Test
    public void lifecycleReachesSdksAndFocusHidesSystemBars() {
        controller.pause();
        assertTrue(log("MoPub").contains("onPause"));
        controller.windowFocusChanged(true);
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertTrue((flags & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);
        assertTrue((flags & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
    }
}
