/*
 * Robolectric tests of MainActivity start-up and of the JS callback. The first checks that setup
 * records the application, the activity, the app id and the version in ZalvazaSdk and adds the
 * banner container. The second checks that a language result reaches only the callback registered
 * at that moment.
 */
package com.solvetec.zbsmx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.zalvaza.core.ZalvazaSdk;
import com.zalvaza.core.sdk.AdConstants;
import com.zalvaza.core.sdk.CoreApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startSetsUpTheSdk() {
        // setup drives create, start and resume, so every lifecycle forward in MainActivity has
        // run.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // CoreApplication.onCreate stores itself, so this shows it is the application Robolectric
        // started.
        assertSame(RuntimeEnvironment.getApplication(), CoreApplication.coreApplication);
        assertSame(activity, ZalvazaSdk.curActivity);
        assertEquals("com.solvetec.zbsmx", ZalvazaSdk.curApplicationId);
        assertEquals("1.1", ZalvazaSdk.curApkVersion);
        // OMBanner's container was added over the content.
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content view holds exactly the one container OMBanner adds.
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void languageGoesToTheOneRegisteredCallback() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This first call goes to MainActivity's logging callback; "en" is the locale Robolectric
        // uses by default.
        ZalvazaSdk.getLanguage(activity);
        assertTrue(logged("CallJs: zs.Native.onGetLanguage('en');"));

        List<String> js = new ArrayList<>();
        // After the callback is replaced, the string goes to the list and the list holds exactly
        // one entry.
        ZalvazaSdk.onJSEvent(js::add);
        ZalvazaSdk.getLanguage(activity);
        assertEquals(List.of("zs.Native.onGetLanguage('en');"), js);

        // A null callback leaves none; the list stays at one entry and the SDK logs that no
        // callback is registered.
        ZalvazaSdk.onJSEvent(null);
        ZalvazaSdk.getLanguage(activity);
        assertEquals(1, js.size());
        assertTrue(logged("js回调方法未注册"));
    }

    /**
     * Searches only messages logged under AdConstants.LOGTAG.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag(AdConstants.LOGTAG).stream().anyMatch(item -> item.msg.contains(text));
    }
}
