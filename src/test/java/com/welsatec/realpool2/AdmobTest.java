/*
 * Checks the AdMob half of MopubAD: once withoutMopub has emptied MoPub, interstitials and
 * rewarded videos come from AdMob, the banner sits at the bottom of the game's layout, the open ad
 * is shown only at start, and failed loads are retried five seconds later. Each AdMob stub reports
 * through a post to the main looper, so a test runs idle or idleFor before it checks the
 * callbacks' log lines. Counting those lines shows whether a load ran once or twice.
 */
package com.welsatec.realpool2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.welsatec.util.MopubAD;

import java.util.Arrays;

import org.junit.Test;

public class AdmobTest extends AdTestBase {

    @Test
    public void interstitialFallsBackToAdmob() {
        withoutMopub();
        assertTrue(MopubAD.hasInterstitial());
        MopubAD.showInterstitial();
        // The network is chosen and logged at once, while the show itself waits on the looper.
        assertTrue(log("MopubAD").contains("Admob: Play Inter Video"));
        assertFalse(log("MopubAD").contains("Mopub: Play Inter Video"));
        // The log was reset in withoutMopub, so the one inter onAdLoaded counted is a load made
        // after this show.
        idle();
        assertEquals(1, count("MopubAD", "The inter ad was dismissed."));
        assertEquals(1, count("MopubAD", "inter onAdLoaded"));
    }

    @Test
    public void rewardedVideoThroughAdmob() {
        withoutMopub();
        assertEquals("autocache1", MopubAD.hasVideo("shop", 0));
        MopubAD.playVideo(rewardListener, "shop");
        idle();
        // The RewardedAd stub pays while the ad is shown, so by the dismissal the listener holds
        // one entry, admob.
        assertEquals(Arrays.asList("admob"), rewards);
        assertEquals(1, count("MopubAD", "Admob: onRewardedAdLoaded"));
    }

    @Test
    public void bannerLoadsAtTheBottomAndShowsWhenAsked() {
        MopubAD.CreateAndLoadAdmobBannerAd();
        AdView banner = (AdView) activity.mLayout.getChildAt(0);
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        idle();
        MopubAD.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        MopubAD.hideBanner();
        assertEquals(View.INVISIBLE, banner.getVisibility());

        // With the banner id now empty, creating the banner again still leaves one child in the
        // layout, not two banners.
        MopubAD.initAdmobData("YOUR_ADMOB_INTERSTITIAL_ID", "YOUR_ADMOB_REWARDED_ID", "", "");
        MopubAD.CreateAndLoadAdmobBannerAd();
        assertEquals(1, activity.mLayout.getChildCount());
    }

    @Test
    public void openAdShowsAtStartThenIsBlockedAfterTenSeconds() {
        assertEquals(1, count("g", "OnConsole ShowOpenAdOver "));
        // Ten seconds on, a further request shows nothing, though an open ad is still held.
        idleFor(10);
        MopubAD.showAdIfAvailable();
        idle();
        assertEquals(1, count("g", "OnConsole ShowOpenAdOver "));
        assertTrue(MopubAD.isAdmobOpenAdAvailable());
    }

    @Test
    public void noOpenAdIsFetchedWithoutItsId() {
        MopubAD.initAdmobData("YOUR_ADMOB_INTERSTITIAL_ID", "YOUR_ADMOB_REWARDED_ID", "", "YOUR_ADMOB_BANNER_ID");
        MopubAD.initAdmobAds(activity);
        idleFor(10);
        assertEquals(1, count("MopubAD", "Admob OpenAd onAdLoaded"));
        assertFalse(MopubAD.isAdmobOpenAdAvailable());
    }

    @Test
    public void failedLoadsAreRetriedFiveSecondsLater() {
        withoutMopub();
        MopubAD.initAdmobData("", "", "", "");
        MopubAD.showInterstitial();
        MopubAD.playVideo(rewardListener, "shop");
        // Each stub reports its failure one looper turn after the load, so at four seconds each
        // load has failed once, and the retry falls due at five.
        idleFor(4);
        assertEquals(1, count("MopubAD", "inter onAdFailedLoadedNo ad loaded: the ad unit id is empty."));
        assertEquals(1, count("MopubAD", "onRewardedAdFailedLoaded No ad loaded: the ad unit id is empty."));
        idleFor(1);
        assertEquals(2, count("MopubAD", "inter onAdFailedLoadedNo ad loaded: the ad unit id is empty."));
        assertEquals(2, count("MopubAD", "onRewardedAdFailedLoaded No ad loaded: the ad unit id is empty."));
    }
}
