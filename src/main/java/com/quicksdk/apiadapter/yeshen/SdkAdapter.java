/*
 * Adapts the game framework's init and exit calls onto NoxSDKPlatform and reports each outcome to
 * the notifiers held by QuickSDK. init fills a KSAppEntity from AppConfig, starts the platform,
 * and then maps the status it gets back to initSuccessed or initFailed. It also registers a logout
 * listener that forwards to UserAdapter. exit asks the platform to exit and may confirm with its
 * own dialog before calling exitSuccessed. Callers reach one shared instance through getInstance.
 */
package com.quicksdk.apiadapter.yeshen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;

import com.bignox.sdk.NoxSDKPlatform;
import com.bignox.sdk.export.entity.KSAppEntity;
import com.bignox.sdk.export.entity.KSUserEntity;
import com.bignox.sdk.export.listener.NoxEvent;
import com.bignox.sdk.export.listener.OnExitListener;
import com.bignox.sdk.export.listener.OnInitListener;
import com.bignox.sdk.export.listener.OnLogoutListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {
    /**
     * Shares ActivityAdapter's log tag, so all log lines from this adapter group under one tag.
     */
    static String tag = ActivityAdapter.TAG;
    public static boolean initBusy = false;
    /**
     * Private and assigned only here, so isShowExitDialog always returns true.
     */
    private boolean showExitDialog = true;
    /**
     * Guards init against repeat calls. It is set on entry and cleared by a delayed Handler task
     * one second later.
     */
    boolean initInProgress = false;

    private void startInitDebounce() {
        initInProgress = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initInProgress = false;
            }
        }, 1000L);
    }

    /**
     * Holder idiom: the JVM builds INSTANCE lazily on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static class AdapterHolder {
        static final SdkAdapter INSTANCE = new SdkAdapter();
    }

    public static SdkAdapter getInstance() {
        return AdapterHolder.INSTANCE;
    }

    @Override
    public void init(final Activity activity) {

        // Drops repeat calls inside the one-second window. With calls at 0 s and 0.5 s, the second
        // returns here; a call at 1.2 s runs in full.
        if (initInProgress) return;
        // 标记初始化开始
        initInProgress = true;
        // new Handler() binds to the calling thread's Looper, so init must run on a thread that
        // has one, such as the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initInProgress = false;
            }
        }, 1000L);

        Log.d(tag, "init");
        try {

            KSAppEntity entity = new KSAppEntity();
            // Both values come from the channel config keys and are passed as-is.
            entity.setAppId(AppConfig.getInstance().getConfigValue("channel_app_id"));
            entity.setAppKey(AppConfig.getInstance().getConfigValue("channel_app_key"));
            NoxSDKPlatform.init(entity, activity, new OnInitListener() {
                @Override
                public void finish(NoxEvent<KSAppEntity> event) {
                    // Registered inside the init callback whatever the status, so it is registered
                    // each time finish fires.
                    NoxSDKPlatform.getInstance().registerLogoutListener(new OnLogoutListener() {
                        @Override
                        public void finish(NoxEvent<KSUserEntity> event) {
                            Log.d(tag, "registerLogoutListener finish");
                            // Forwards the logout only when UserAdapter still holds user info for
                            // this activity, so no logout is reported without a logged-in user.
                            if (UserAdapter.getInstance().getUserInfo(activity) != null) {
                                UserAdapter.getInstance().logoutSuccessed();
                            }
                        }
                    });
                    Log.d(tag, "event.getStatus() == " + event.getStatus());


                    // Status 1004 only logs and waits for a later callback, 1005 reports success,
                    // and any other status is reported as a failure.
                    switch (event.getStatus()) {
                        case 1004:
                            Log.d(tag, "STATE_INIT_INITING");
                            break;
                        // init finished
                        case 1005:
                            SdkAdapter.this.initSuccessed();
                            break;
                        default:
                            initFailed("");
                            break;
                    }

                }
            });

        } catch (Exception e) {
            // Exceptions thrown while building the entity or starting init go to ExCollector under
            // INIT, then to the init notifier.
            ExCollector.reportError(e, ExNode.INIT);
            initFailed(e);
        }
    }

    /**
     * Prints the stack trace into a StringWriter, so the whole trace logs as one error entry
     * between the begin and end markers.
     */
    public static void printThrowableInfo(Throwable e) {

        Log.e(tag, "====printThrowableInfo begin====");
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        Log.e(tag, sw.toString());
        Log.e(tag, "====printThrowableInfo end====");

    }

    public void initFailed(String msg) {

        Log.e(tag, "init failed:" + msg);
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            // A null message is sent as an empty string. No callback happens when QuickSDK has no
            // init notifier.
            QuickSDK.getInstance().getInitNotifier().onFailed(msg == null ? "" : msg, "");
        }
    }

    /**
     * Logs the full stack trace first, then passes the throwable's own message to the notifier.
     */
    public void initFailed(Throwable e) {

        Log.e(tag, "init failed");
        printThrowableInfo(e);
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onFailed(e.getMessage(), "");
        }
    }

    public void initSuccessed() {

        Log.d(tag, "init successed");
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onSuccess();
        }
    }

    @Override
    public void exit(final Activity activity) {
        Log.d(tag, "exit");

        try {

            // Exceptions thrown by this call are reported under EXIT and then through
            // exitFailed(Throwable).
            NoxSDKPlatform.getInstance().noxExit(new OnExitListener() {
                @Override
                public void finish(NoxEvent<KSAppEntity> event) {

                    // Status 0 counts as an exit at once. For 4102, this adapter asks the player
                    // with its own dialog. Other statuses trigger no exit notifier call.
                    if (event.getStatus() == 0) {
                        exitSuccessed();
                    } else if (event.getStatus() == 4102) {
                        // confirm the exit with our own dialog
                        new AlertDialog.Builder(activity)
                                .setTitle("退出游戏")
                                .setMessage("是否退出游戏?")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only the confirm button reports the exit. The cancel
                                        // button has a null listener, so it just closes the
                                        // dialog.
                                        exitSuccessed();
                                    }
                                })
                                .setNegativeButton("取消", null).show();
                    }

                }
            });

        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.EXIT);
            exitFailed(e);
        }
    }

    public void exitFailed(String msg) {

        Log.e(tag, "exit failed :" + msg);
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onFailed(msg == null ? "" : msg, "");
        }
    }

    public void exitFailed(Throwable e) {

        Log.e(tag, "exit failed");
        printThrowableInfo(e);
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onFailed(e.getMessage(), "");
        }
    }

    public void exitSuccessed() {

        Log.d(tag, "exit successed");
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onSuccess();
        }
    }

    @Override
    public String getChannelSdkVersion() {
        return "4.8";
    }

    @Override
    public String getSdkSubVersion() {
        return "21";
    }

    @Override
    public void checkUpdate(final Activity activity) {

    }

    /**是否展示退出界面**/
    @Override
    public boolean isShowExitDialog() {
        return showExitDialog;
    }
}
