/*
 * Drives the adapter once under Robolectric, as a host would: it gives ActivityAdapter the
 * activity, sets notifiers that print their outcome, prints the channel SDK version, then calls
 * init and exit. Nothing is asserted; the output is only printed.
 */
package com.quicksdk.apiadapter.yeshen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.quicksdk.QuickSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The host's part: see the README. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    private static QuickSDK.Notifier print(final String name) {
        return new QuickSDK.Notifier() {
            public void onSuccess() { System.out.println(name + " onSuccess"); }
            public void onFailed(String message, String trace) { System.out.println(name + " onFailed: " + message); }
        };
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityAdapter.onCreate(activity);
        QuickSDK.getInstance().setInitNotifier(print("init"));
        QuickSDK.getInstance().setExitNotifier(print("exit"));
        QuickSDK.getInstance().setLogoutNotifier(print("logout"));
        SdkAdapter adapter = SdkAdapter.getInstance();
        System.out.println("channel sdk " + adapter.getChannelSdkVersion() + "." + adapter.getSdkSubVersion());
        adapter.init(activity);
        // The platform's init answer is posted to the main looper with a 2000 ms delay; idling two
        // seconds runs it before exit is called.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        adapter.exit(activity);
        // A confirm dialog is expected when exitStatus is 4102; with 0 there may be none, hence
        // the null check.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
        }
    }
}
