/*
 * Checks the MoPub half of MopubAD with the ids GameActivity sets: interstitials and rewarded
 * videos come from MoPub first, each show logs its impression data, IronSource is set up and
 * follows pause and resume, and failed loads are retried ten seconds later. The MoPub stubs report
 * loads and shows through posts to the main looper, so idle runs them before the checks.
 */
package com.welsatec.realpool2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welsatec.util.MopubAD;

import java.util.Arrays;

import org.junit.Test;

public class MopubTest extends AdTestBase {

    @Test
    public void interstitialPrefersMopub() {
        assertTrue(MopubAD.hasInterstitial());
        MopubAD.showInterstitial();
        assertTrue(log("MopubAD").contains("Mopub: Play Inter Video"));
        assertFalse(log("MopubAD").contains("Admob: Play Inter Video"));
        idle();
        // Two loads are logged: the one at start and the reload after this show.
        assertEquals(2, count("MopubAD", "onInterstitialLoaded: "));
        assertTrue(MopubAD.hasInterstitial());
    }

    @Test
    public void rewardedVideoThroughMopubPaysOnlyItsListener() {
        assertTrue(log("g").contains("OnConsole videoLoaded "));
        assertEquals("autocache1", MopubAD.hasVideo("shop", 0));
        MopubAD.playVideo(rewardListener, "shop");
        idle();
        assertEquals(Arrays.asList("mp"), rewards);
        // There are likewise two video loads on the first id, one at start and one after the play.
        assertEquals(2, count("MopubAD", "loadVideo start: id=YOUR_MOPUB_REWARDED_ID_1"));

        MopubAD.playVideo(rewardListener, "shop");
        MopubAD.showInterstitial();
        idle();
        assertEquals(Arrays.asList("mp"), rewards);
    }

    @Test
    public void eachShowLogsItsImpression() {
        MopubAD.showInterstitial();
        idle();
        assertTrue(log("ILRD").contains("impression for adUnitId= YOUR_MOPUB_INTERSTITIAL_ID"));
        assertTrue(log("MopubAD").contains("impression data adUnitId= YOUR_MOPUB_INTERSTITIAL_IDdata=\n{\n"
                + "  \"adunit_id\": \"YOUR_MOPUB_INTERSTITIAL_ID\",\n  \"adunit_format\": \"Fullscreen\"\n}"));
    }

    @Test
    public void ironSourceIsSetUpAndFollowsPauseAndResume() {
        assertTrue(log("IronSource").contains("initISDemandOnly appKey=YOUR_IRONSOURCE_APP_KEY adUnits=[REWARDED_VIDEO, INTERSTITIAL]"));
        // setup has already resumed once, so the log holds the init, then resume, pause, resume.
        controller.pause().resume();
        assertEquals(Arrays.asList("initISDemandOnly appKey=YOUR_IRONSOURCE_APP_KEY adUnits=[REWARDED_VIDEO, INTERSTITIAL]",
                "onResume", "onPause", "onResume"), log("IronSource"));
    }

    @Test
    public void failedLoadsAreRetriedTenSecondsLater() {
        withoutMopub();
        // withoutMopub idled its failed loads before it reset the log, so these checks see only
        // the retry, which comes ten seconds after the failure.
        idleFor(9);
        assertEquals(0, count("MopubAD", "loadVideo start: id="));
        assertEquals(0, count("MopubAD", "onInterstitialFailed: "));
        idleFor(1);
        assertEquals(1, count("MopubAD", "loadVideo start: id="));
        assertEquals(1, count("MopubAD", "onInterstitialFailed: "));
    }
}
