/*
 * Checks SdkAdapter against the channel platform under Robolectric. Notifiers append name, or name
 * failed:message, to calls, and tests assert that list's order or count log lines by tag. setUp
 * clears static state that would outlive a test and sets the app id and key. Time passes only when
 * the main looper is idled, and the platform answers init after 2000 ms.
 */
package com.quicksdk.apiadapter.yeshen;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;

import com.bignox.sdk.NoxSDKPlatform;
import com.bignox.sdk.export.entity.KSUserEntity;
import com.quicksdk.QuickSDK;
import com.ralriro.tkxdl.yeshen.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;
import java.util.*;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SdkAdapterTest {
    private final List<String> calls = new ArrayList<>();
    private final SdkAdapter adapter = SdkAdapter.getInstance();
    private Activity activity;

    private QuickSDK.Notifier record(final String name) {
        return new QuickSDK.Notifier() {
            public void onSuccess() { calls.add(name); }
            public void onFailed(String message, String trace) { calls.add(name + " failed:" + message); }
        };
    }

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityAdapter.onCreate(activity);
        QuickSDK.getInstance().setInitNotifier(record("init"));
        QuickSDK.getInstance().setExitNotifier(record("exit"));
        QuickSDK.getInstance().setLogoutNotifier(record("logout"));
        System.setProperty("channel_app_id", "10001");
        System.setProperty("channel_app_key", "abc");
        // Static state outlives a test under Robolectric: start from no platform and no user.
        Field platform = NoxSDKPlatform.class.getDeclaredField("instance");
        platform.setAccessible(true);
        platform.set(null, null);
        adapter.initInProgress = false;
        UserAdapter.getInstance().userInfo = null;
    }

    private void initAndWait() {
        adapter.init(activity);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private long logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
    }

    @Test
    public void initReportsTheChannelAnswer() {
        initAndWait();
        System.setProperty("channel_app_key", "");
        initAndWait();
        // With both values set the platform answers 1005 and init succeeds; with the key blank it
        // answers 1006 and init is expected to fail.
        assertEquals(List.of("init", "init failed:"), calls);
    }

    @Test
    public void initDropsCallsWithinOneSecondAndOnlyLogsPending() {
        adapter.init(activity);
        adapter.init(activity);
        // The second call falls within a second of the first, so it is expected to be dropped
        // without reaching the platform.
        assertEquals(0, logged(ActivityAdapter.TAG, "== 1004"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        adapter.init(activity);
        // One second on, the first platform init is still pending, so the third call gets 1004 at
        // once; that answer is expected to be logged only.
        assertEquals(1, logged(ActivityAdapter.TAG, "== 1004"));
        assertTrue(calls.isEmpty());
    }

    @Test
    public void errorsAreReportedAndFail() {
        adapter.exit(activity);
        adapter.init(null);
        // setUp left no platform instance, so exit fails, and init with a null activity fails too;
        // each error is expected under its ExNode and at its notifier.
        assertEquals(1, logged("ExCollector", "EXIT: java.lang.NullPointer"));
        assertEquals(1, logged("ExCollector", "INIT: java.lang.NullPointer"));
        assertTrue(calls.get(0).startsWith("exit failed:") && calls.get(1).startsWith("init failed:"));
    }

    @Test
    public void logoutReachesTheHostOnlyWhileAUserIsHeld() {
        initAndWait();
        UserAdapter.getInstance().userInfo = new KSUserEntity();
        // The first logout happens while a user is held and reaches the host; the second finds
        // none and is expected not to.
        NoxSDKPlatform.getInstance().logout();
        NoxSDKPlatform.getInstance().logout();
        assertEquals(List.of("init", "logout"), calls);
    }

    @Test
    public void exitAtOnceOrAfterConfirm() {
        initAndWait();
        adapter.exit(activity);
        // Status 0 exits at once; 4102 is expected to raise a confirm dialog, whose negative
        // button cancels and whose positive button exits.
        NoxSDKPlatform.exitStatus = 4102;
        adapter.exit(activity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        adapter.exit(activity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("init", "exit", "exit"), calls);
    }

    @Test
    public void channelInfo() {
        assertEquals("4.8", adapter.getChannelSdkVersion());
        assertEquals("21", adapter.getSdkSubVersion());
        assertTrue(adapter.isShowExitDialog());
    }

    @Test
    public void rNamesTheAppsXmlResources() {
        // Resource names read as package:type/name, so the part after the colon shows that R's ids
        // resolve to these xml files.
        assertEquals("xml/network_security_config", activity.getResources().getResourceName(R.xml.network_security_config).split(":")[1]);
        assertEquals("xml/nox_file_paths", activity.getResources().getResourceName(R.xml.nox_file_paths).split(":")[1]);
    }
}
