package com.welsatec.realpool2;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.tapjoy.Tapjoy;
import com.welsatec.util.MopubAD;

/**
 * The app's start. It hands MopubAD its ad ids and the layout that the banner goes into, and
 * forwards its lifecycle to it.
 */
public class GameActivity extends Activity {

    public RelativeLayout mLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayout = new RelativeLayout(this);
        setContentView(mLayout);
        // Tapjoy must be connected before initAdmobAds, whose setup requests the offer wall.
        Tapjoy.connect(this, "YOUR_TAPJOY_SDK_KEY");
        MopubAD.initData("YOUR_MOPUB_INTERSTITIAL_ID", "YOUR_MOPUB_REWARDED_ID_1", "YOUR_MOPUB_REWARDED_ID_2");
        MopubAD.initAdmobData("YOUR_ADMOB_INTERSTITIAL_ID", "YOUR_ADMOB_REWARDED_ID", "YOUR_ADMOB_OPEN_AD_ID", "YOUR_ADMOB_BANNER_ID");
        MopubAD.initialize(this);
        MopubAD.initAdmobAds(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        MopubAD.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MopubAD.onResume();
    }

    @Override
    protected void onPause() {
        MopubAD.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        MopubAD.onStop();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MopubAD.onRestart();
    }

    @Override
    protected void onDestroy() {
        MopubAD.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        MopubAD.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The game runs fullscreen, so the system bars are hidden again whenever focus returns.
        if (hasFocus) {
            MopubAD.hideSystemUI();
        }
    }
}
