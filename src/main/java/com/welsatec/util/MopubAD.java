/*
 * Loads and shows interstitial, rewarded, app-open and banner ads through MoPub and Google Mobile
 * Ads (AdMob), and adds a Tapjoy offer wall. Callers store unit ids with initData and
 * initAdmobData, then call initialize and initAdmobAds with the activity. The SDK init callbacks
 * set mopub_isInit and admob_isInit and start the first loads. All state lives in static fields
 * that the load callbacks fill, clear and retry, and hasInterstitial, hasVideo, playVideo and
 * showInterstitial read those fields to pick a network, trying MoPub first. The activity lifecycle
 * methods forward events to each SDK.
 */
package com.welsatec.util;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.welsatec.realpool2.GameActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionListener;
import com.mopub.network.ImpressionsEmitter;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

/**
 * Every member is static, so one ad state is shared by the whole process, and mActivity is
 * whichever activity was passed last to initialize or initAdmobAds.
 */
public class MopubAD {

    /**
     * Replaces the banner view that showBanner, hideBanner and the lifecycle forwarders act on;
     * CreateAndLoadAdmobBannerAd later removes whatever view is held here from mLayout and
     * destroys it before building its own.
     */
    public static void setAdView(AdView adView) {
        m_adView = adView;
    }

    /**
     * Callback passed to playVideo; onShowFinish receives "admob" or "mp" to name the network that
     * granted the reward.
     */
    public interface AdShowFinish {
        public abstract void onShowFinish(String vendor_ad);
    }

    private static String TAG = "MopubAD";
    private static boolean isHaveInterstitial = false;
    /**
     * Set true only at the end of the MoPub init callback; until then the lifecycle forwarders and
     * the MoPub branches of the show paths skip MoPub.
     */
    private static boolean mopub_isInit = false;
    /**
     * Set true only once MobileAds init completes; showBanner, hideBanner and the AdMob fallbacks
     * in the has and show methods test it.
     */
    private static boolean admob_isInit = false;
    /**
     * True while a MoPub rewarded video is cached: load success sets it, while load failure,
     * playback error and close clear it.
     */
    private static boolean m_MopubRewardAdLoaded = false;
    /**
     * True while a MoPub interstitial is cached; loadInterstitial skips requests while it is set.
     */
    private static boolean m_MopubInterAdLoaded = false;

    /**
     * AdMob unit ids stay empty until initAdmobData runs; an empty banner id makes
     * CreateAndLoadAdmobBannerAd return, and an empty open-ad id stops initAdmobAds from fetching.
     */
    private static String m_sAdmobRewardId = "";
    private static String m_sAdmobInterId =  "";
    private static String m_sAdmobOpenAdId = "";
    private static String m_sAdmobBannerId = "";
    /**
     * A non-null ad object is itself the "ready" state; the paired loading flag stops a second
     * request while one is pending.
     */
    private static RewardedAd m_AdmobRewardedAd = null;
    private static boolean m_AdmobRewardAdLoading = false;
    private static InterstitialAd m_AdmobInterstitialAd = null;
    private static boolean m_AdmobInterstitialAdLoading = false;
    /**
     * Banner state read by showBanner: loaded means it can be made visible, loading means a
     * request is in flight.
     */
    private static boolean m_AdmobBannerAdLoading = false;
    private static boolean m_AdmobBannerAdLoaded = false;
    private static AppOpenAd.AppOpenAdLoadCallback m_AdmobOpenAdLoadCallback;
    private static AppOpenAd m_AdmobAppOpenAd = null;
    /**
     * While true, showAdIfAvailable fetches instead of showing; the show callback sets it, and
     * enableOpenAD(false) sets it too, which blocks app-open ads.
     */
    private static boolean m_AdmobOpenShowing = false;
    private static AdView m_adView = null;
    private static RelativeLayout m_layout = null;
    private static ImpressionListener mImpressionListener;
    /**
     * Null until the runnable from CreateOfferWall runs on the UI thread, which happens after
     * AdMob init completes.
     */
    public static TJPlacement m_tapjoy_offer_wall = null;


    /**
     * Stores the MoPub interstitial id and maps the keys autocache1 and autocache2 to rewarded
     * unit ids; it must run before initialize, which reads interstitialId for the SDK
     * configuration.
     */
    public static void initData(final String interId, final String rewardVideoId1, final String rewardVideoId2) {
        interstitialId = interId;
        videoMap.put("autocache1", rewardVideoId1);
        videoMap.put("autocache2", rewardVideoId2);
    }

    /**
     * Must run before initAdmobAds, which reads m_sAdmobOpenAdId at once; the other ids are read
     * when their loads start.
     */
    public static void initAdmobData(final String interId, final String rewardVideoId, final String openAdId, final String bannerId) {
        m_sAdmobInterId = interId;
        m_sAdmobRewardId = rewardVideoId;
        m_sAdmobOpenAdId = openAdId;
        m_sAdmobBannerId = bannerId;
    }

    /**
     * SDK setup is wrapped in try, but the impression listener is registered after the catch, so
     * it is added even if setup throws.
     */
    public static void initialize(Activity activity) {
        try {
            mActivity = activity;
            // ironSource starts in demand-only mode for rewarded video and interstitial units;
            // onPause and onResume later forward to it.
            IronSource.initISDemandOnly(mActivity, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.INTERSTITIAL);
            SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(interstitialId);
            configBuilder.withLogLevel(MoPubLog.LogLevel.INFO);
            Map<String, String> vungleSettings = new HashMap<>();
            vungleSettings.put("appId", "YOUR_VUNGLE_APP_ID");
            vungleSettings.put("allZoneIds", Arrays.toString(new String[]{"YOUR_ZONE_ID_1", "YOUR_ZONE_ID_2", "YOUR_ZONE_ID_3"}));
            Map<String, String> ironSourceSettings = new HashMap<>();
            ironSourceSettings.put("applicationKey", "YOUR_IRONSOURCE_APP_KEY");
            // Loads do not start here; the listener from initSdkListener starts them, and
            // mopub_isInit stays false until it runs.
            MoPub.initializeSdk(mActivity, configBuilder.build(), initSdkListener());
        } catch(Exception e) {
            e.printStackTrace();
        }
        // toString(2) pretty-prints the impression JSON with a two-space indent and can throw
        // JSONException, which is caught and logged instead.
        mImpressionListener = new ImpressionListener() {
            @Override
            public void onImpression(String adUnitId, ImpressionData impressionData) {
                Log.d("ILRD", "impression for adUnitId= " + adUnitId);
                if (impressionData != null) {
                    try {
                        Log.d(TAG, "impression data adUnitId= " + adUnitId + "data=\n" + impressionData.getJsonRepresentation().toString(2));
                    } catch (JSONException e) {
                        Log.d(TAG, "Can't format impression data. e=" + e.toString());
                    }
                }

            }
        };

        ImpressionsEmitter.addListener(mImpressionListener);
    }

    /**
     * The order inside the callback matters: InitInterstitialListen and initVideoListen assign the
     * static listener fields, so they run before the setters, which would otherwise receive null.
     * The flag is set last, after mInterstitial exists, so code that tests mopub_isInit first can
     * call mInterstitial safely.
     */
    private static SdkInitializationListener initSdkListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                InitInterstitialListen();
                mInterstitial = new MoPubInterstitial(mActivity, interstitialId);
                mInterstitial.setInterstitialAdListener(interstitialListener);
                loadInterstitial();
                initVideoListen();
                MoPubRewardedVideos.setRewardedVideoListener(rewardedVideoListener);
                loadVideo(videoMap.get("autocache1"));
                mopub_isInit = true;
            }
        };
    }

    /**
     * Starts the Google Mobile Ads SDK. On completion it logs each adapter's description and
     * latency, starts the interstitial and rewarded loads and the offer wall, and then sets
     * admob_isInit. The app-open fetch below starts at once, without waiting for init.
     */
    public static void initAdmobAds(Activity activity) {
        mActivity = activity;
        try {
            MobileAds.initialize(mActivity, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                    for (String adapterClass : statusMap.keySet()) {
                        AdapterStatus status = statusMap.get(adapterClass);
                        Log.d(TAG, String.format(
                                "Admob Adapter name: %s, Description: %s, Latency: %d",
                                adapterClass, status.getDescription(), status.getLatency()));
                    }
                    CreateAndLoadAdmobInterstitialAd();
                    CreateAndLoadAdmobRewardedAd();
                    CreateOfferWall();
                    admob_isInit = true;
                }
            });
        } catch(Exception e) {
            e.printStackTrace();
        }
        // With an open-ad id set, an app-open ad is fetched and shown as soon as it loads. After
        // 10 seconds (10*1000 ms), enableOpenAD(false) sets m_AdmobOpenShowing, so an ad that
        // loads later is kept but not shown.
        if (!"".equals(m_sAdmobOpenAdId)) {
            FetchAdmobOpenAd();
            // new Handler() binds to the calling thread's Looper, so initAdmobAds has to be called
            // on a thread that has one, such as the UI thread.
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    enableOpenAD(false);
                }
            }, 10*1000);
        }
    }

    /**
     * The flag is inverted: true clears m_AdmobOpenShowing and lets showAdIfAvailable show again,
     * while false blocks showing.
     */
    public static void enableOpenAD(boolean enabled) {
        m_AdmobOpenShowing = !enabled;
    }

    /**
     * Builds a BANNER AdView inside GameActivity's mLayout and loads it on the UI thread. The view
     * stays INVISIBLE until showBanner sees m_AdmobBannerAdLoaded. mActivity has to be a
     * GameActivity, or the cast throws ClassCastException.
     */
    public static void CreateAndLoadAdmobBannerAd() {
        if ("".equals(m_sAdmobBannerId)) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                // Set before the request, so a showBanner call made while it is true does not
                // start another load until a callback clears it.
                m_AdmobBannerAdLoading = true;

                AdRequest adRequest = new AdRequest.Builder().build();
                // A view from an earlier load, such as one that failed, is replaced, not stacked.
                if (m_adView != null) {
                    ((GameActivity)mActivity).mLayout.removeView(m_adView);
                    m_adView.destroy();
                }
                m_adView = new AdView(mActivity);
                // WRAP_CONTENT with the bottom and horizontal-center rules places the banner at
                // the bottom middle of mLayout.
                RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                m_adView.setLayoutParams(params);
                m_adView.setAdUnitId(m_sAdmobBannerId);
                ((GameActivity)mActivity).mLayout.addView(m_adView);

                m_adView.setAdSize(AdSize.BANNER);

                m_adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        Log.d(TAG, "Admob Banner onAdLoaded");
                        m_AdmobBannerAdLoaded = true;
                        m_AdmobBannerAdLoading = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.d(TAG, "Admob Banner onAdFailedToLoad " + adError.toString());
                        m_AdmobBannerAdLoading = false;
                        m_AdmobBannerAdLoaded = false;
                        // Clearing both flags means the next showBanner call builds and loads a
                        // fresh view in place of this one.
                        hideBanner();
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdOpened() {
                    }

                });

                m_adView.loadAd(adRequest);
                // The view is hidden just after loading starts, so the banner appears only when
                // showBanner finds it loaded.
                m_adView.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Creates the Tapjoy offer-wall placement on the UI thread and requests content only if Tapjoy
     * is already connected; otherwise it logs, and this method makes no later request.
     */
    public static void CreateOfferWall() {
        mActivity.runOnUiThread(new Runnable(){
            public void run() {
                m_tapjoy_offer_wall = Tapjoy.getPlacement("offerwall", new TJPlacementListener() {
                    public void onRequestSuccess(TJPlacement placement) {}
                    public void onRequestFailure(TJPlacement placement, TJError error) {}
                    public void onContentReady(TJPlacement placement) {}
                    public void onContentShow(TJPlacement placement) {}
                    public void onContentDismiss(TJPlacement placement)  {}
                    public void onClick(TJPlacement placement) {}
                    public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {}
                    // The rewarded quantity is passed as a decimal string under the tag
                    // "offerwall"; for example, 25 becomes "25".
                    public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
                        g.OnConsole("offerwall", ""+quantity);
                    }
                });

                if (Tapjoy.isConnected() && m_tapjoy_offer_wall != null) {
                    m_tapjoy_offer_wall.requestContent();
                } else {
                    Log.d("Archery Talent", "Tapjoy SDK must finish connecting before requesting content.");
                }
            }
        });
    }

    /**
     * Precondition: CreateOfferWall must have run, since m_tapjoy_offer_wall starts null and is
     * dereferenced here without a check.
     */
    public static boolean IsOfferWallReady() {
        return m_tapjoy_offer_wall.isContentReady();
    }
    public static void ShowOfferWall() {
        if (IsOfferWallReady()) {
            m_tapjoy_offer_wall.showContent();
        }
    }

    /**
     * This works in three cases: if the banner is loaded it is made visible; if it is neither
     * loaded nor loading (for example after a failed load) a fresh view is built and loaded; if it
     * is loading nothing happens. It returns early until AdMob init is done and a view exists, so
     * the first view must come from setAdView or an earlier CreateAndLoadAdmobBannerAd.
     */
    public static void showBanner() {
        Log.d(TAG, "showBanner");
        if (!admob_isInit || m_adView == null) {
            return;
        }
        if (m_AdmobBannerAdLoaded) {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    m_adView.setVisibility(View.VISIBLE);
                }
            });
        } else if (!m_AdmobBannerAdLoading) {
            CreateAndLoadAdmobBannerAd();
        }
    }

    /**
     * Changes only visibility, on the UI thread; a loaded view stays loaded, so a later showBanner
     * shows it again without a new request.
     */
    public static void hideBanner() {
        if (!admob_isInit || m_adView == null) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                m_adView.setVisibility(View.INVISIBLE);
            }
        });
    }


    /**
     * Shows the held app-open ad unless one is already showing or enableOpenAD(false) has blocked
     * it. The callback is attached just before show, so the ad is cleared on dismissal and the
     * next fetch is not skipped.
     */
    public static void showAdIfAvailable() {
        if ( m_AdmobOpenShowing || !isAdmobOpenAdAvailable() ) {
            // If the app open ad is already showing or not loaded yet, fetch one instead of showing.
            FetchAdmobOpenAd();
            return;
        }

        FullScreenContentCallback fullScreenCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdmobOpenAdAvailable() returns false.
                        m_AdmobAppOpenAd = null;
                        m_AdmobOpenShowing = false;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Setting the flag while the ad is on screen means an open ad that loads
                        // in the meantime is cached instead of shown over it.
                        m_AdmobOpenShowing = true;
                    }
                };
        g.OnConsole("ShowOpenAdOver", "");

        m_AdmobAppOpenAd.setFullScreenContentCallback(fullScreenCallback);
        m_AdmobAppOpenAd.show(mActivity);
    }

    /**
     * Returns at once if an ad is held, so at most one app-open ad is cached. Each successful load
     * calls showAdIfAvailable, so a fetched ad is shown right away unless m_AdmobOpenShowing is
     * set. A failure is only logged, and this method schedules no retry.
     */
    public static void FetchAdmobOpenAd() {
        if (isAdmobOpenAdAvailable()) {
            return;
        }

        m_AdmobOpenAdLoadCallback = new AppOpenAd.AppOpenAdLoadCallback(){
            public void onAdLoaded(AppOpenAd ad) {
                Log.d(TAG, "Admob OpenAd onAdLoaded");
                m_AdmobAppOpenAd = ad;
                showAdIfAvailable();
            }
            public void onAdFailedToLoad(LoadAdError loadAdError){
                Log.d(TAG, "Admob OpenAd onAdFailedToLoad " + loadAdError.toString());
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        // The ad is loaded with the application context and portrait orientation, using the unit
        // id from initAdmobData.
        AppOpenAd.load(mActivity.getApplication(), m_sAdmobOpenAdId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, m_AdmobOpenAdLoadCallback);
    }

    /**
     * Sets immersive sticky full-screen mode, which hides the status and navigation bars. The
     * LAYOUT flags lay content out as if the bars were hidden, so the view does not resize when
     * they slide back in.
     */
    public static void hideSystemUI() {
        int UI_OPTIONS = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        mActivity.getWindow().getDecorView().setSystemUiVisibility(UI_OPTIONS);
    }

    public static boolean isAdmobOpenAdAvailable() {
        return m_AdmobAppOpenAd != null;
    }



    /**
     * Loads one AdMob interstitial. The guard on the UI thread (no ad held and no load pending)
     * makes repeat calls do nothing while an ad is held or loading. The full-screen callback is
     * attached as soon as the ad loads, so dismissal or a failed show clears the ad and starts the
     * next load.
     */
    private static void CreateAndLoadAdmobInterstitialAd() {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (m_AdmobInterstitialAd == null && !m_AdmobInterstitialAdLoading) {
                    m_AdmobInterstitialAdLoading = true;
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(mActivity, m_sAdmobInterId, adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(InterstitialAd interstitialAd) {
                                    m_AdmobInterstitialAd = interstitialAd;
                                    m_AdmobInterstitialAd.setFullScreenContentCallback(
                                            new FullScreenContentCallback() {
                                                @Override
                                                public void onAdDismissedFullScreenContent() {
                                                    Log.d(TAG, "The inter ad was dismissed.");
                                                    // The ad is cleared before reloading, because the
                                                    // guard in CreateAndLoadAdmobInterstitialAd skips
                                                    // loading while an ad is held.
                                                    m_AdmobInterstitialAd = null;
                                                    m_AdmobInterstitialAdLoading = false;
                                                    CreateAndLoadAdmobInterstitialAd();
                                                }

                                                @Override
                                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                    Log.d(TAG, "The inter ad failed to show.");
                                                    // The same reset-and-reload as dismissal, so a
                                                    // failed show still leaves a fresh ad coming.
                                                    m_AdmobInterstitialAd = null;
                                                    m_AdmobInterstitialAdLoading = false;
                                                    CreateAndLoadAdmobInterstitialAd();
                                                }

                                                @Override
                                                public void onAdShowedFullScreenContent() {
                                                    Log.d(TAG, "The inter ad was shown.");
                                                }
                                            });

                                    Log.i(TAG, "inter onAdLoaded");
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    Log.i(TAG, "inter onAdFailedLoaded"  + loadAdError.toString());
                                    m_AdmobInterstitialAd = null;
                                    m_AdmobInterstitialAdLoading = false;
                                    // Both fields are cleared before this retry, which runs after
                                    // 5 seconds (5*1000 ms), so the retried call passes the guard.
                                    new Handler().postDelayed(new Runnable(){
                                        public void run() {
                                            CreateAndLoadAdmobInterstitialAd();
                                        }
                                    }, 5*1000);
                                }

                            });

                }
            }
        });
    }

    /**
     * Uses the same guard as the interstitial loader, but the show callback is attached later in
     * ShowAdmobRewardedAd instead of on load. A load failure clears both fields and retries after
     * 5 seconds.
     */
    private static void CreateAndLoadAdmobRewardedAd() {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (m_AdmobRewardedAd == null && !m_AdmobRewardAdLoading) {
                    m_AdmobRewardAdLoading = true;
                    AdRequest adRequest = new AdRequest.Builder().build();

                    RewardedAd.load(mActivity, m_sAdmobRewardId, adRequest,
                            new RewardedAdLoadCallback() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    Log.d(TAG, "onRewardedAdFailedLoaded " + loadAdError.toString());
                                    m_AdmobRewardAdLoading = false;
                                    m_AdmobRewardedAd = null;
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            CreateAndLoadAdmobRewardedAd();
                                        }
                                    }, 5 * 1000);
                                }

                                @Override
                                public void onAdLoaded(RewardedAd rewardedAd) {
                                    m_AdmobRewardedAd = rewardedAd;
                                    Log.d(TAG, "Admob: onRewardedAdLoaded");
                                }
                            });
                }
            }
        });
    }

    /**
     * Does nothing if no ad is held. The reward goes to mRewardVideoListen as "admob" when the
     * user earns it, which is a separate event from dismissal. After dismissal or a failed show,
     * the ad is cleared and the next load starts.
     */
    private static void ShowAdmobRewardedAd() {
        if (m_AdmobRewardedAd != null) {
            m_AdmobRewardedAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d(TAG, "onAdShowedFullScreenContent");
                            m_AdmobRewardAdLoading = false;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.d(TAG, "onAdFailedToShowFullScreenContent");
                            m_AdmobRewardedAd = null;
                            m_AdmobRewardAdLoading = false;
                            CreateAndLoadAdmobRewardedAd();
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d(TAG, "onAdDismissedFullScreenContent");
                            m_AdmobRewardedAd = null;
                            m_AdmobRewardAdLoading = false;
                            CreateAndLoadAdmobRewardedAd();
                        }
                    });
            // show takes the activity and a reward listener; the reward listener runs only if the
            // user earns the reward, and the full-screen callback set above handles the ad's end.
            m_AdmobRewardedAd.show(mActivity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    Log.d(TAG, "The user earned the reward.");
                    if (mRewardVideoListen != null) {
                        mRewardVideoListen.onShowFinish("admob");
                    }
                }
            });
        }
    }

    /**
     * Here is how each case resolves: a loaded MoPub ad returns true; no MoPub ad with AdMob not
     * initialized returns false; otherwise it reports whether an AdMob interstitial is held. It
     * reads m_MopubInterAdLoaded, not mopub_isInit.
     */
    public static boolean hasInterstitial() {
        try {
            if (m_MopubInterAdLoaded || !admob_isInit) {
                return m_MopubInterAdLoaded;
            } else {
                return m_AdmobInterstitialAd != null;
            }
        } catch(Exception e) {
            return false;
        }
    }

    /**
     * MoPub interstitial unit id from initData; initialize also passes it to
     * SdkConfiguration.Builder.
     */
    private static String interstitialId;
    /**
     * Set by initialize and initAdmobAds; every runOnUiThread call in this class needs it to be
     * non-null, so one of those must run first.
     */
    private static Activity mActivity;
    private static MoPubInterstitial mInterstitial;
    private static MoPubInterstitial.InterstitialAdListener interstitialListener;
    /**
     * mRewardVideoListen is cleared first, so a reward event that arrives after this point reaches
     * no listener until playVideo sets a new one. The network is chosen on the UI thread: MoPub if
     * ready, else a held AdMob ad, else nothing.
     */
    public static void showInterstitial() {
        try {
            mRewardVideoListen = null;
            mActivity.runOnUiThread(new Runnable(){
                public void run() {
                    // mopub_isInit is tested first, and it is set only after mInterstitial is
                    // created, so the short-circuit keeps isReady from running on null.
                    if (mopub_isInit && mInterstitial.isReady()) {
                        Log.d(TAG, "Mopub: Play Inter Video");
                        mInterstitial.show();
                    } else if (admob_isInit && m_AdmobInterstitialAd != null) {
                        Log.d(TAG, "Admob: Play Inter Video");
                        m_AdmobInterstitialAd.show(mActivity);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps autocache1 and autocache2 to MoPub rewarded unit ids; initData is the only code that
     * fills it.
     */
    private static HashMap<String, String> videoMap = new HashMap<>();
    // Returns the videoMap key of an available rewarded video, or "" when none is loaded.
    public static String hasVideo(String scene, int index) {
        String type = "";
        try {
            boolean videoAvailable = m_MopubRewardAdLoaded;
            // Either network counts. For example, with no MoPub video but an AdMob ad held, the
            // result is "autocache1", and playVideo then falls through to the AdMob branch because
            // MoPub has no video for that id.
            if (!videoAvailable && admob_isInit) {
                videoAvailable = (m_AdmobRewardedAd != null);
            }
            if (videoAvailable) {
                type = "autocache1";
            }
        } catch (Exception e) {
        }
        return type;
    }

    private static MoPubRewardedVideoListener rewardedVideoListener;
    /**
     * Listener for the current rewarded play: playVideo sets it, showInterstitial clears it, and
     * the reward callbacks of both networks call it.
     */
    private static AdShowFinish mRewardVideoListen;

    /**
     * Returns without action unless at least one SDK is initialized. The listener is then stored
     * before the availability check, so it is kept even when hasVideo finds nothing. On the UI
     * thread, MoPub plays if it has the mapped id, else a held AdMob ad plays.
     */
    public static void playVideo(AdShowFinish rewardVideoListen, String scene) {
        try {
            if (!mopub_isInit && !admob_isInit) return;
            mRewardVideoListen = rewardVideoListen;
            final String videoKey = hasVideo(scene, 2);
            if (videoKey.length() <= 0) return;

            mActivity.runOnUiThread(new Runnable(){
                public void run() {
                    Log.d(TAG, "playVideo: "+videoKey+" id="+videoMap.get(videoKey));
                    String videoId = videoMap.get(videoKey);
                    if (mopub_isInit && MoPubRewardedVideos.hasRewardedVideo(videoId)) {
                        Log.d(TAG, "Mopub: Play Reward Video");
                        MoPubRewardedVideos.showRewardedVideo(videoId);
                    } else if (admob_isInit && m_AdmobRewardedAd != null) {
                        Log.d(TAG, "Admob: Play Reward Video");
                        ShowAdmobRewardedAd();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds the MoPub rewarded listener that keeps m_MopubRewardAdLoaded in step with the cache.
     * It must run before MoPubRewardedVideos.setRewardedVideoListener, which receives the field it
     * assigns.
     */
    public static void initVideoListen() {
        try {
            rewardedVideoListener = new MoPubRewardedVideoListener() {
                public void onRewardedVideoLoadSuccess(String adUnitId) {
                    m_MopubRewardAdLoaded = true;
                    Log.d(TAG, "onRewardedVideoLoadSuccess: " + adUnitId);
                    g.OnConsole("videoLoaded", "");
                }

                public void onRewardedVideoLoadFailure(final String adUnitId, MoPubErrorCode error) {
                    m_MopubRewardAdLoaded = false;
                    // adUnitId is declared final so the delayed runnable can capture it; the
                    // reload runs after 10 seconds (10*1000 ms).
                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            loadVideo(adUnitId);
                        }
                    }, 10*1000);
                    Log.d(TAG, "onRewardedVideoLoadFailure:" + adUnitId + " error:" + error);
                }

                // A playback error takes the same delayed reload path as a load failure, so the
                // cache refills even when a show fails.
                public void onRewardedVideoPlaybackError(final String adUnitId, MoPubErrorCode error) {
                    m_MopubRewardAdLoaded = false;
                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            loadVideo(adUnitId);
                        }
                    }, 10*1000);
                    Log.d(TAG, "onRewardedVideoLoadFailure:" + adUnitId + " error:" + error);
                }
                public void onRewardedVideoStarted(String adUnitId) {
                }
                public void onRewardedVideoClicked(String adUnitId) {}
                // Reloads at once, with no delay, so the next playVideo can find a fresh video.
                public void onRewardedVideoClosed(final String adUnitId) {
                    m_MopubRewardAdLoaded = false;
                    loadVideo(adUnitId);
                    Log.d(TAG, "onRewardedVideoClosed: " + adUnitId);
                }
                // The reward is reported on completion, not on close, with "mp" naming MoPub as
                // the source.
                public void onRewardedVideoCompleted(Set<String> adUnits, MoPubReward reward) {
                    if (mRewardVideoListen != null) {
                        mRewardVideoListen.onShowFinish("mp");
                    }
                    Log.d(TAG, "onRewardedVideoCompleted: ");
                }
            };
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the MoPub interstitial listener, which mirrors the video one: loaded sets
     * m_MopubInterAdLoaded, failure clears it and reloads after 10 seconds, and dismissal clears
     * it and reloads at once. Clearing the flag before loadInterstitial matters, since
     * loadInterstitial skips the request while the flag is set.
     */
    public static void InitInterstitialListen() {
    try {
        interstitialListener = new MoPubInterstitial.InterstitialAdListener() {
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                m_MopubInterAdLoaded = true;
                Log.d(TAG, "onInterstitialLoaded: ");
            }
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                m_MopubInterAdLoaded = false;
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        loadInterstitial();
                    }
                }, 10*1000);
                Log.d(TAG, "onInterstitialFailed: ");
            }
            public void onInterstitialShown(MoPubInterstitial interstitial) {
                Log.d(TAG, "onInterstitialShown: ");
            }
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
                Log.d(TAG, "onInterstitialClicked: ");
            }
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                m_MopubInterAdLoaded = false;
                loadInterstitial();
                Log.d(TAG, "onInterstitialDismissed: ");
            }
        };

        } catch (Exception e) {
        e.printStackTrace();
    }
    }
    /**
     * The lifecycle forwarders skip MoPub until it has initialized, while the ironSource and
     * Tapjoy calls run every time; the banner view, if present, is paused and resumed with the
     * activity.
     */
    public static void onPause() {
        if(mopub_isInit) MoPub.onPause(mActivity);
        if (m_adView != null) {
            m_adView.pause();
        }
        IronSource.onPause(mActivity);
    }

    public static void onResume() {
        if(mopub_isInit) MoPub.onResume(mActivity);
        if (m_adView != null) {
            m_adView.resume();
        }
        IronSource.onResume(mActivity);
    }

    /**
     * Starts and stops Tapjoy's activity tracking along with the host activity.
     */
    public static void onStart() {
        if(mopub_isInit) MoPub.onStart(mActivity);
        Tapjoy.onActivityStart(mActivity);
    }

    public static void onStop() {
        if(mopub_isInit) MoPub.onStop(mActivity);
        Tapjoy.onActivityStop(mActivity);
    }

    public static void onRestart() {
        if(mopub_isInit) MoPub.onRestart(mActivity);
    }

    /**
     * The MoPub interstitial is destroyed only when MoPub is initialized, because mInterstitial is
     * created in that same init callback and is null before it.
     */
    public static void onDestroy() {
        if(mopub_isInit) {
            mInterstitial.destroy();
            MoPub.onDestroy(mActivity);
        }
        if (m_adView != null) m_adView.destroy();

    }

    public static void onBackPressed() {
        if(mopub_isInit) MoPub.onBackPressed(mActivity);
    }
    /**
     * Runs on the UI thread and skips the request while mInterstitial is null (before MoPub init)
     * or an ad is already loaded, so extra reload calls do not request a second ad.
     */
    private static void loadInterstitial() {
        try {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    if(mInterstitial != null && !m_MopubInterAdLoaded) {
                        mInterstitial.load();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a MoPub rewarded-video load for the given unit id to the UI thread. Unlike
     * loadInterstitial it has no loaded check, so every call is passed on to MoPubRewardedVideos.
     */
    private static void loadVideo(final String id) {
        try {
            mActivity.runOnUiThread(new Runnable(){
                public void run() {
                    Log.d(TAG, "loadVideo start: id=" + id);
                    MoPubRewardedVideos.loadRewardedVideo(id);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
