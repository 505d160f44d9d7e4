// Stand-in for the channel SDK's event: the status of an answer.
package com.bignox.sdk.export.listener;

public class NoxEvent<T> {
    private final int status;

    public NoxEvent(int status) { this.status = status; }

    public int getStatus() { return status; }
}
