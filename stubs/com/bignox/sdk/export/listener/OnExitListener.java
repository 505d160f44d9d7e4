// Stand-in for the channel SDK's exit listener.
package com.bignox.sdk.export.listener;

import com.bignox.sdk.export.entity.KSAppEntity;

public interface OnExitListener {
    void finish(NoxEvent<KSAppEntity> event);
}
