// Stand-in for the host framework's adapter interface, through which it calls SdkAdapter.
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface ISdkAdapter {
    void init(Activity activity);
    void exit(Activity activity);
    String getChannelSdkVersion();
    String getSdkSubVersion();
    void checkUpdate(Activity activity);
    boolean isShowExitDialog();
}
