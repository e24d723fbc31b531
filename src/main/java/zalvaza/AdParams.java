/*
 * Writes ad unit ids, keys, on/off switches and timing numbers into the static fields of
 * AdConstants, so code reading those fields sees these values only after setParams has run.
 */
package zalvaza;

import com.zalvaza.core.sdk.AdConstants;

public class AdParams {

    /**
     * Assigns every field on each call, so calling it again overwrites any later changes to these
     * fields.
     */
    public static void setParams() {
        AdConstants.appKey = "YOUR_APP_KEY";
        AdConstants.rewardedId = "12131";
        AdConstants.interstitialId = "12132";
        AdConstants.bannerId = "12133";
        AdConstants.splashId = "12134";
        AdConstants.tenjinApiKey = "YOUR_TENJIN_API_KEY";

        // Of the five switches set here, only tenjinSwitch and googleplayCheckSwitch are turned
        // on.
        AdConstants.pureMode = false;
        AdConstants.gaSwitch = false;
        AdConstants.tenjinSwitch = true;
        AdConstants.afSwitch = false;

        AdConstants.googleplayCheckSwitch = true;
        AdConstants.googleReviewTime = 200;

        AdConstants.startInterstitialCd = 240;
        AdConstants.interstitialCd = 180;

        AdConstants.loopInterstitialInterval = 0;
    }
}
