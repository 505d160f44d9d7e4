// Stand-in for the channel's sign-in SDK: answers init after a simulated round trip, keeps the
// logout listener and answers exit with exitStatus: 0 exits at once, 4102 has the game ask first.
package com.bignox.sdk;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.bignox.sdk.export.entity.KSAppEntity;
import com.bignox.sdk.export.listener.*;

public class NoxSDKPlatform {
    public static int exitStatus = Integer.getInteger("exit_status", 0);
    private static NoxSDKPlatform instance;
    private boolean initPending;
    private OnLogoutListener logoutListener;

    public static NoxSDKPlatform getInstance() { return instance; }

    public static void init(final KSAppEntity entity, Activity activity, final OnInitListener listener) {
        if (instance == null) instance = new NoxSDKPlatform();
        if (instance.initPending) {
            listener.finish(new NoxEvent<>(1004));
            return;
        }
        new Handler(activity.getMainLooper()).postDelayed(() -> {
            instance.initPending = false;
            boolean set = !TextUtils.isEmpty(entity.getAppId()) && !TextUtils.isEmpty(entity.getAppKey());
            listener.finish(new NoxEvent<>(set ? 1005 : 1006));
        }, 2000L);
        instance.initPending = true;
    }

    public void registerLogoutListener(OnLogoutListener listener) { logoutListener = listener; }

    /** The user signing out in the SDK's own window. */
    public void logout() { logoutListener.finish(new NoxEvent<>(0)); }

    public void noxExit(OnExitListener listener) { listener.finish(new NoxEvent<>(exitStatus)); }
}
