/*
 * Robolectric tests for event reporting to Firebase and Tenjin and its pure-mode cut-off, for the
 * delayed review request and its switch, and for the update check and resume path. The
 * FirebaseAnalytics, TenjinSDK and OmAds classes on this classpath log their calls under their own
 * tags, so each test checks calls by reading ShadowLog. The main looper's clock is moved by hand
 * so that delayed tasks run at a known time.
 */
package com.zalvaza.core.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solvetec.zbsmx.MainActivity;
import com.zalvaza.core.ZalvazaSdk;
import com.zalvaza.core.sdk.AdConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GooglePlayDemandsTest {

    /**
     * Clears the log after setup so the checks see only what later calls write.
     */
    private static void start() {
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLog.clear();
    }

    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    /**
     * idleFor moves the paused main looper's clock on and runs every task that falls due, such as
     * the posted review request.
     */
    private static void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void eventsReachFirebaseAndTenjinButNotInPureMode() {
        start();
        ZalvazaSdk.firebaseEvent("level_up");
        ZalvazaSdk.tenjinEvent("level_up");
        // Here FirebaseAnalytics writes "event level_up null" under its own tag.
        assertTrue(logged("FirebaseAnalytics", "level_up"));
        assertTrue(logged("TenjinSDK", "level_up"));

        ShadowLog.clear();
        ZalvazaSdk.setPureMode(true);
        ZalvazaSdk.firebaseEvent("level_up");
        ZalvazaSdk.tenjinEvent("level_up");
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("TenjinSDK").isEmpty());
    }

    @Test
    public void reviewIsRequestedAfterGoogleReviewTimeWhenSwitchedOn() {
        // With the switch off, the start-up review call returns at once, so even googleReviewTime
        // + 1 seconds later nothing is logged.
        AdConstants.googleReviewSwitch = false;
        start();
        advance(AdConstants.googleReviewTime + 1);
        assertFalse(logged(AdConstants.LOGTAG, "google review"));

        AdConstants.googleReviewSwitch = true;
        // A second start with the switch on posts the request; for googleReviewTime of 10, nothing
        // shows at 9 s and the request runs at 10 s.
        start();
        advance(AdConstants.googleReviewTime - 1);
        assertFalse(logged(AdConstants.LOGTAG, "google review"));
        advance(1);
        assertTrue(logged(AdConstants.LOGTAG, "请求google review"));
        // The delayed task ran, and its review request reached the failure listener.
        assertTrue(logged(AdConstants.LOGTAG, "google review失败"));
    }

    @Test
    public void updateCheckAndResumeReachPlayAndHonourTheSwitch() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Setup already ran the update check with the app id and version, and its failure listener
        // fired.
        assertTrue(logged(AdConstants.LOGTAG, "检查更新失败：com.solvetec.zbsmx 1.1"));
        // onResume reached Play (no update in progress to resume) and the ad platform
        assertTrue(logged(AdConstants.LOGTAG, "恢复更新失败"));
        assertTrue(logged("OmAds", "onResume"));

        ShadowLog.clear();
        // With the switch off the check returns before it logs anything; idle runs pending main
        // tasks so a late callback would also have shown up.
        AdConstants.googleplayCheckSwitch = false;
        GooglePlayDemands.getInstance().googlePlayCheckUpdate("com.solvetec.zbsmx", "1.1");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(logged(AdConstants.LOGTAG, "检查更新"));
    }
}
