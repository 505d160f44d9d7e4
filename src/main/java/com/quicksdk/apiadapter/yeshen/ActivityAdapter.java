package com.quicksdk.apiadapter.yeshen;

import android.app.Activity;
import android.util.Log;

public class ActivityAdapter {
    public static final String TAG = "channel.yeshen";
    private static Activity activity;

    /** The host's call when the game's activity is created; R's ids resolve after it. */
    public static void onCreate(Activity activity) {
        Log.d(TAG, "onCreate");
        ActivityAdapter.activity = activity;
    }

    /** The running app's id of the resource with this name and type. */
    public static int getResId(String name, String type) {
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }
}
