/*
 * Robolectric tests for the banner layout and its visibility, a banner retry after a failed load,
 * both interstitial time gates, rewarded video results and pure mode. Each test starts
 * MainActivity on a fixed screen and collects every JS string in a list through onJSEvent. The
 * tests expect each ad shown here to fire its callbacks at once, so results can be checked
 * straight after each call.
 */
package com.zalvaza.openmediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.openmediation.sdk.OmAds;
import com.solvetec.zbsmx.MainActivity;
import com.zalvaza.core.ZalvazaSdk;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The qualifiers set density 3, so the 320 by 50 dp banner is 960 by 150 px on a 1233 px wide
 * screen, and the left margin is (1233 - 960) / 2 = 136.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class AdsTest {

    /**
     * The show callback comes before the close callback, so this order is expected for each
     * interstitial.
     */
    private static final List<String> INTERSTITIAL =
            List.of("zs.Native.onInterstitialShow();", "zs.Native.onInterstitialClose();");

    private final List<String> js = new ArrayList<>();
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Replaces MainActivity's logging callback, so every JS string ends up in js.
        ZalvazaSdk.onJSEvent(js::add);
    }

    private void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * The banner container is taken to be the last child that OMBanner added over the content
     * view.
     */
    private ViewGroup bannerParent() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void bannerShowsAtBottomCentreHidesAndShowsAgain() {
        ZalvazaSdk.showBanner();
        ViewGroup parent = bannerParent();
        View banner = parent.getChildAt(0);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) parent.getLayoutParams();
        // The banner is 50 dp high, 150 px at density 3.
        assertEquals(Math.round(50 * metrics.density), banner.getMeasuredHeight());
        assertEquals(metrics.heightPixels - banner.getMeasuredHeight(), lp.topMargin);
        assertEquals((metrics.widthPixels - banner.getMeasuredWidth()) / 2, lp.leftMargin);
        assertTrue(lp.leftMargin > 0);
        assertEquals(View.VISIBLE, parent.getVisibility());

        ZalvazaSdk.hideBanner();
        // Hiding makes the container INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, parent.getVisibility());
        ZalvazaSdk.showBanner();
        assertEquals(View.VISIBLE, parent.getVisibility());
    }

    @Test
    public void bannerLoadsAgainAfterAFailedLoadAndMeasuresItsContent() {
        // With no activity set, BannerAd.loadAd fails; after init with an activity, a second
        // showBanner has to load again and add exactly one view.
        OmAds.init(null, "");
        OMBanner banner = new OMBanner(activity);
        banner.showBanner();
        OmAds.init(activity, "");
        banner.showBanner();
        assertEquals(1, bannerParent().getChildCount());

        FrameLayout ad = new FrameLayout(activity);
        ad.addView(new View(activity), new FrameLayout.LayoutParams(320, 50));
        // resetSize should measure the ad to its content, giving the 320 px width of its child.
        banner.resetSize(ad);
        assertEquals(320, ad.getMeasuredWidth());
    }

    @Test
    public void interstitialByStartCdWaitsFromInit() {
        // 239 s after init the startup cooldown still refuses, and one more second lets the
        // interstitial show.
        advance(239);
        ZalvazaSdk.showInterstitialByStartCd();
        assertEquals(List.of(), js);
        advance(1);
        ZalvazaSdk.showInterstitialByStartCd();
        assertEquals(INTERSTITIAL, js);
    }

    @Test
    public void interstitialByIntervalWaitsFromTheLastOne() {
        ZalvazaSdk.showInterstitial();
        assertEquals(INTERSTITIAL, js);
        js.clear();
        // 179 s after the last display the gap is too short; at 180 s the interstitial shows
        // again.
        advance(179);
        ZalvazaSdk.showInterstitialByInterval();
        assertEquals(List.of(), js);
        advance(1);
        ZalvazaSdk.showInterstitialByInterval();
        assertEquals(INTERSTITIAL, js);
    }

    @Test
    public void videoRewardsAndBadJsonThrows() throws JSONException {
        // With a ready video that rewards, the close reports onVideoClose(true) and nothing else.
        ZalvazaSdk.playVideo(null);
        assertEquals(List.of("zs.Native.onVideoClose(true);"), js);
        js.clear();
        // Text that is not JSON throws before any ad runs, so no JS string is sent.
        assertThrows(JSONException.class, () -> ZalvazaSdk.playVideo("not json"));
        assertEquals(List.of(), js);
    }

    @Test
    public void pureModeShowsNoAds() throws JSONException {
        // In pure mode neither an ad nor a callback happens, and the banner container stays empty.
        ZalvazaSdk.setPureMode(true);
        ZalvazaSdk.showBanner();
        ZalvazaSdk.showInterstitial();
        ZalvazaSdk.playVideo("{}");
        assertEquals(List.of(), js);
        assertEquals(0, bannerParent().getChildCount());
    }
}
