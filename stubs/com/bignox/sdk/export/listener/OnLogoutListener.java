// Stand-in for the channel SDK's logout listener.
package com.bignox.sdk.export.listener;

import com.bignox.sdk.export.entity.KSUserEntity;

public interface OnLogoutListener {
    void finish(NoxEvent<KSUserEntity> event);
}
