// Stand-in for the channel SDK's app entity: app id and key.
package com.bignox.sdk.export.entity;

public class KSAppEntity {
    private String appId, appKey;
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getAppKey() { return appKey; }
    public void setAppKey(String appKey) { this.appKey = appKey; }
}
