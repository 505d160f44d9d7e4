// Stand-in for the host framework's QuickSDK: holds the notifiers that the game hands in.
package com.quicksdk;

public class QuickSDK {
    public interface Notifier {
        void onSuccess();
        void onFailed(String message, String trace);
    }
    private static final QuickSDK INSTANCE = new QuickSDK();
    private Notifier init, exit, logout;
    public static QuickSDK getInstance() { return INSTANCE; }
    public Notifier getInitNotifier() { return init; }
    public Notifier getExitNotifier() { return exit; }
    public Notifier getLogoutNotifier() { return logout; }
    public void setInitNotifier(Notifier n) { init = n; }
    public void setExitNotifier(Notifier n) { exit = n; }
    public void setLogoutNotifier(Notifier n) { logout = n; }
}
