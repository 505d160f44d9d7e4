/*
 * Keeps the channel's logged-in user in one lazily built instance; on logout it clears that user,
 * then calls the host's logout notifier if one is set.
 */
package com.quicksdk.apiadapter.yeshen;

import android.app.Activity;
import android.util.Log;

import com.bignox.sdk.export.entity.KSUserEntity;
import com.quicksdk.QuickSDK;

public class UserAdapter {
    static String tag = ActivityAdapter.TAG;
    // The logged-in user; null while nobody is logged in.
    KSUserEntity userInfo;

    private static class AdapterHolder {
        static final UserAdapter INSTANCE = new UserAdapter();
    }

    public static UserAdapter getInstance() {
        return AdapterHolder.INSTANCE;
    }

    public KSUserEntity getUserInfo(Activity activity) {
        return userInfo;
    }

    public void logoutSuccessed() {

        Log.d(tag, "logout successed");
        // Cleared before notifying, so a notifier that reads getUserInfo already sees null.
        userInfo = null;
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        }
    }
}
