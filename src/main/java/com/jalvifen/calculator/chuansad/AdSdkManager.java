package com.jalvifen.calculator.chuansad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * The app's one entry to the ad SDK.
 */
public class AdSdkManager {
    private static final AdSdkManager INSTANCE = new AdSdkManager();

    public static AdSdkManager get() {
        return INSTANCE;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
