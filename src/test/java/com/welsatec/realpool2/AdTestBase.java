package com.welsatec.realpool2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welsatec.util.MopubAD;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts GameActivity as the app does, in a process whose MopubAD statics are new. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestBase {

    protected ActivityController<GameActivity> controller;
    protected GameActivity activity;
    protected List<String> rewards = new ArrayList<>();
    protected MopubAD.AdShowFinish rewardListener = new MopubAD.AdShowFinish() {
        public void onShowFinish(String vendor_ad) {
            rewards.add(vendor_ad);
        }
    };

    // MopubAD's statics outlive a test; give each test those of a new process. The ids are
    // left, as GameActivity sets them again.
    @Before
    public void startGame() throws Exception {
        for (Field field : MopubAD.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) || field.getType() == String.class) continue;
            field.setAccessible(true);
            if (field.getType() == boolean.class) field.setBoolean(null, false);
            else if (field.getType() == HashMap.class) ((HashMap<?, ?>) field.get(null)).clear();
            else field.set(null, null);
        }
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    protected static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    protected static int count(String tag, String message) {
        int n = 0;
        for (String logged : log(tag)) {
            if (logged.equals(message)) n++;
        }
        return n;
    }

    // MoPub's units become empty, so its loads fail, and its last interstitial is shown: from
    // here on MoPub has no ad and AdMob is the fallback. The log starts afresh.
    protected void withoutMopub() {
        MopubAD.initData("", "", "");
        MopubAD.initialize(activity);
        MopubAD.showInterstitial();
        idle();
        ShadowLog.reset();
    }
}
