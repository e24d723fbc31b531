/*
 * Shows an OpenMediation banner at the bottom centre of the screen. The constructor adds a
 * full-width FrameLayout over the activity content; showBanner creates and loads a BannerAd once,
 * and the load callback puts the ad view into that frame and positions it with resetSize. Later
 * showBanner calls only make the frame visible again, and hideBanner hides it without freeing the
 * ad. A failed load clears bannerAd, so the next showBanner call starts a new load.
 */
package com.zalvaza.openmediation;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.openmediation.sdk.banner.AdSize;
import com.openmediation.sdk.banner.BannerAd;
import com.openmediation.sdk.banner.BannerAdListener;
import com.zalvaza.core.common.ScreenUtil;
import com.zalvaza.core.sdk.AdConstants;

/**
 * Bottom-centred OpenMediation banner inside a FrameLayout laid over the activity content. One
 * BannerAd that loads is then reused.
 */
public class OMBanner {

    private Activity mActivity;
    /**
     * Set in the constructor and never cleared, so the null checks on it below never find null.
     */
    private FrameLayout bannerParent = null;          // Banner Parent
    private BannerAd bannerAd = null;                 // Banner
    /**
     * Set only once an ad has loaded; while a load is pending it is null, so showBanner skips the
     * resize.
     */
    private View bannerView = null;                   // Banner视图
    /**
     * The same object serves as bannerParent's layout params, so changing its margins moves the
     * frame.
     */
    private FrameLayout.LayoutParams bannerLp;        // Banner的统一布局参数

    public OMBanner(Activity activity) {

        mActivity = activity;
        bannerParent = new FrameLayout(mActivity);
        bannerLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // Overlays the frame on the existing content view instead of replacing it.
        mActivity.addContentView(bannerParent, bannerLp);
        // Makes bannerLp the frame's own layout params, so the margin changes in resetSize take
        // effect when layout is requested.
        bannerParent.setLayoutParams(bannerLp);
    }

    public void showBanner() {
        Log.d(AdConstants.LOGTAG, "加载banner中------");

        // A non-null bannerAd means a load is pending or done; in both cases no second load is
        // started.
        if (bannerAd != null) {
            bannerParent.setVisibility(View.VISIBLE);
            if (bannerView != null) {
                resetSize(bannerView);
            }
            return;
        }

        // The placement id is read at this moment, so AdConstants.bannerId must be set before the
        // first showBanner call.
        bannerAd = new BannerAd(AdConstants.bannerId, new BannerAdListener() {
            @Override
            public void onBannerAdLoaded(String placementId, View view) {
                Log.d(AdConstants.LOGTAG, "banner加载成功");

                bannerView = view;

                // A view can have only one parent, and addView throws if it already has one, so it
                // is first removed from any old container.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }

                if (bannerParent != null) {
                    // Clears any view from a previous load so that only one banner sits in the
                    // frame.
                    bannerParent.removeAllViews();
                    bannerParent.addView(view);
                    bannerParent.setVisibility(View.VISIBLE);
                    resetSize(view);

                } else {
                    Log.d(AdConstants.LOGTAG, "bannerParent为空");

                }
            }


            @Override
            public void onBannerAdLoadFailed(String placementId, com.openmediation.sdk.utils.error.Error errMsg) {
                // Clearing bannerAd lets the next showBanner call load again.
                bannerAd = null;
                Log.d(AdConstants.LOGTAG, "banner加载失败：id=" + AdConstants.bannerId +" errMsg:"+errMsg);
            }

            @Override
            public void onBannerAdClicked(String placementId) {

            }
        });

        // Size must be set before loadAd for it to apply to this request.
        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.loadAd();
    }


    public void resetSize(View view) {
        // Measures with no size limit so the view reports its natural size, which sets the margins
        // below.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int bannerHeight = view.getMeasuredHeight();
        int bannerWidth = view.getMeasuredWidth();
        Log.d(AdConstants.LOGTAG, "banner宽=" + bannerWidth + " 高=" + bannerHeight);

        // Puts the bottom of the frame at the bottom of the screen: a screen 1920 px high and a
        // banner 150 px high give topMargin 1770.
        bannerLp.topMargin = ScreenUtil.getDisplayMetrics(mActivity).heightPixels - bannerHeight;
        // Centres the banner: a screen 1080 px wide and a banner 960 px wide give leftMargin (1080
        // - 960) / 2 = 60.
        bannerLp.leftMargin = (ScreenUtil.getDisplayMetrics(mActivity).widthPixels - bannerWidth) / 2;
        // Margin changes alone do not move the view; this request makes the frame lay out again
        // with them.
        bannerParent.requestLayout();
        Log.d(AdConstants.LOGTAG, "bannerTop=" + bannerLp.topMargin + ",bannerLeft=" + bannerLp.leftMargin);
    }


    public void hideBanner() {
        if (bannerParent != null) {
            // INVISIBLE hides the frame but keeps it and the loaded ad attached, so showBanner can
            // show it again without a new load.
            bannerParent.setVisibility(View.INVISIBLE);
        }
    }
}
