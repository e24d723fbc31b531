/*
 * Singleton that connects Tenjin, checks Google Play for an immediate update and asks for an
 * in-app review. initTjSdk stores the activity, and googlePlayCheckUpdate later builds its
 * AppUpdateManager from it, so initTjSdk has to run first. onResume uses the manager that the
 * check created. The review request runs on the main looper after a delay. Pure mode blocks Tenjin
 * and the review but not the update check.
 */
package com.zalvaza.core.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.tenjin.android.TenjinSDK;
import com.zalvaza.core.sdk.AdConstants;

/**
 * Tenjin连接、Google Play更新检查和应用内评价
 */
public class GooglePlayDemands {

    /**
     * Passed with the update flow so its activity result can be told apart from other requests.
     */
    private static final int UPDATE_REQUEST_CODE = 1001;

    private static GooglePlayDemands instance;

    /**
     * Created lazily; synchronized so two first calls on different threads still share one
     * instance.
     */
    public static synchronized GooglePlayDemands getInstance() {
        if(instance == null){
            instance = new GooglePlayDemands();
        }
        return instance;
    }

    /**
     * Set by initTjSdk and null before it; the update check and its success callback both read it.
     */
    private Activity mActivity;
    /**
     * Stays null until googlePlayCheckUpdate runs with its switch on, and onResume uses that as
     * the sign that no check was made.
     */
    private AppUpdateManager appUpdateManager;

    public void initTjSdk(Activity activity) {
        mActivity = activity;
        // Connects only when tenjinSwitch is on and pureMode is off, the same gate TenjinMgr uses
        // for events.
        if(AdConstants.tenjinSwitch && !AdConstants.pureMode){
            TenjinSDK.getInstance(activity, AdConstants.tenjinApiKey).connect();
        }
    }

    public void googlePlayCheckUpdate(final String applicationId, final String apkVersion) {
        if(!AdConstants.googleplayCheckSwitch){
            return;
        }
        // A new manager is made on each call and replaces the one onResume would use.
        appUpdateManager = AppUpdateManagerFactory.create(mActivity);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            Log.d(AdConstants.LOGTAG, "检查更新：" + applicationId + " " + apkVersion + " availability=" + info.updateAvailability());
            // Only an available update that allows IMMEDIATE starts the flow; flexible-only
            // updates and the no-update case just log the availability.
            if(info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)){
                // Reads mActivity when the callback runs, not when the check was made.
                startImmediateUpdate(info, mActivity);
            }
        }).addOnFailureListener(e -> Log.d(AdConstants.LOGTAG, "检查更新失败：" + applicationId + " " + apkVersion + " " + e));
    }

    /**
     * 继续已经开始的强制更新
     */
    public void onResume(final Activity activity) {
        // With no earlier check there is no update flow to continue.
        if(appUpdateManager == null){
            return;
        }
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            // This state means an immediate update was already started and then left, so the flow
            // is shown again to bring the user back into it.
            if(info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS){
                startImmediateUpdate(info, activity);
            }
        }).addOnFailureListener(e -> Log.d(AdConstants.LOGTAG, "恢复更新失败：" + e));
    }

    private void startImmediateUpdate(AppUpdateInfo info, Activity activity) {
        // startUpdateFlowForResult can throw, for example when the intent cannot be sent; the
        // error is only logged so a failed update does not crash the game.
        try {
            appUpdateManager.startUpdateFlowForResult(info, activity,
                    AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), UPDATE_REQUEST_CODE);
        } catch (Exception e) {
            Log.d(AdConstants.LOGTAG, "启动更新失败：" + e);
        }
    }

    public void googleReview(final Activity activity) {
        if(!AdConstants.googleReviewSwitch || AdConstants.pureMode){
            return;
        }
        // The delay is googleReviewTime in seconds, so a value of 10 posts the request 10000 ms
        // later; the activity is held by the task until then.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Log.d(AdConstants.LOGTAG, "请求google review");
            final ReviewManager reviewManager = ReviewManagerFactory.create(activity);
            // The review is launched only after requestReviewFlow succeeds; a failed request is
            // logged and nothing else happens.
            reviewManager.requestReviewFlow().addOnSuccessListener(reviewInfo ->
                    reviewManager.launchReviewFlow(activity, reviewInfo)
            ).addOnFailureListener(e -> Log.d(AdConstants.LOGTAG, "google review失败：" + e));
        }, AdConstants.googleReviewTime * 1000L);
    }
}
