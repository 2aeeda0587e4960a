/*
 * Launches the welcome screen the way Android does, by resolving the manifest's launch intent and
 * running it through Robolectric setup. It then waits for the fetched config to be stored and
 * checks that getInterfaceUrl resolves service 11, api 1101 to the build's API address plus
 * "/11/1101". The stored config info must also contain a serviceCode entry. Finally it checks that
 * the splash stops at the signature refusal: it is finishing, it shows the refusal toast, and it
 * shows no dialog and starts no other activity.
 */
package com.ixdador.centuryedcation.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixdador.centuryedcation.AppTestRunner;
import com.ixdador.centuryedcation.BuildConfig;
import com.ixdador.centuryedcation.TestSupport;
import com.ixdador.centuryedcation.activity.WelComeActivity;
import com.ixdador.centuryedcation.utils.AppConfig;
import com.ixdador.centuryedcation.utils.SharedPreferencesUtil;
import com.zalrino.core.utils.ApplicationUtilsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The splash, started from the manifest's launcher as Android starts it. */
@RunWith(AppTestRunner.class)
public class SplashTest {

    /** It fetches the config (stored where getInterfaceUrl finds it), then the signature check refuses it. */
    @Test
    public void splashFetchesConfigAndEndsAtSignatureRefusal() {
        server.StubServer.reset();
        Context app = RuntimeEnvironment.getApplication();
        // The intent comes from the manifest's launcher entry, so the assertion below checks which
        // activity Android really starts, not a hard-coded class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelComeActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume, so the splash starts its config fetch here.
        Activity splash = Robolectric.buildActivity(WelComeActivity.class, launch).setup().get();

        // The fetch completes asynchronously, so the test polls until the lookup stops returning
        // the empty string it gives while no config is stored.
        assertTrue(TestSupport.waitFor(() -> !ApplicationUtilsKt.getInterfaceUrl(11, 1101).isEmpty()));
        assertEquals(BuildConfig.apiAddress + "/11/1101", ApplicationUtilsKt.getInterfaceUrl(11, 1101));
        assertTrue(SharedPreferencesUtil.getInfo(AppConfig.configInfo).contains("serviceCode"));

        // The refusal shows only as a finishing activity plus a toast, so both are checked.
        assertTrue(splash.isFinishing());
        assertEquals("当前为非正版App,请前往正规渠道下载", ShadowToast.getTextOfLatestToast());
        // nothing behind the check: no consent dialog, no MainActivity
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
