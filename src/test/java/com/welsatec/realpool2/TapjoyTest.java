/*
 * Checks MopubAD's Tapjoy offer wall and lifecycle: two shows in a row log offerwall 50 on the
 * game channel once, CreateOfferWall makes the wall ready again, and connect, start and stop reach
 * Tapjoy's log in that order.
 */
package com.welsatec.realpool2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welsatec.util.MopubAD;

import java.util.Arrays;

import org.junit.Test;

public class TapjoyTest extends AdTestBase {

    @Test
    public void offerWallPaysOncePerRequest() {
        assertTrue(MopubAD.IsOfferWallReady());
        MopubAD.ShowOfferWall();
        MopubAD.ShowOfferWall();
        idle();
        assertEquals(1, count("g", "OnConsole offerwall 50"));
        MopubAD.CreateOfferWall();
        idle();
        assertTrue(MopubAD.IsOfferWallReady());
    }

    @Test
    public void startAndStopReachTapjoy() {
        controller.stop();
        assertEquals(Arrays.asList("connect: true", "onActivityStart", "onActivityStop"), log("Tapjoy"));
    }
}
