// Stand-in for the channel SDK's user entity.
package com.bignox.sdk.export.entity;

public class KSUserEntity {
}
