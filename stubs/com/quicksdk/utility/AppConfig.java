// Stand-in for the host framework's game settings: each value is the system property of its key.
package com.quicksdk.utility;

public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() { return INSTANCE; }

    public String getConfigValue(String key) { return System.getProperty(key, ""); }
}
