/*
 * Stand-in for the ad SDK (an ad service, not rebuilt here).
 */
package com.bytedance.sdk.openadsdk;

public interface ISplashClickEyeListener {
    boolean isSupportSplashClickEye(boolean fitDevice);

    void onSplashClickEyeAnimationStart();

    void onSplashClickEyeAnimationFinish();
}
