package com.jalvifen.calculator.chuansad;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * 开屏点睛: holds the splash ad while it shrinks into a small window at a corner of the screen.
 */
public class SplashEyeManager {
    private static final int ANIMATION_TIME = 300;
    private static final SplashEyeManager INSTANCE = new SplashEyeManager();

    private boolean supportSplashClickEye;
    private TTSplashAd splashAd;
    private View splashView;
    private View decorView;

    public interface AnimationCallback {
        void onAnimationStart(int animationTime);

        void onAnimationEnd();
    }

    public static SplashEyeManager getInstance() {
        return INSTANCE;
    }

    public void setSupportSplashClickEye(boolean support) {
        supportSplashClickEye = support;
    }

    public boolean isSupportSplashClickEye() {
        return supportSplashClickEye;
    }

    public void setSplashInfo(TTSplashAd splashAd, View splashView, View decorView) {
        this.splashAd = splashAd;
        this.splashView = splashView;
        this.decorView = decorView;
    }

    public void clearSplashInfo() {
        splashAd = null;
        splashView = null;
        decorView = null;
    }

    /**
     * Scales splashView down to a third of its size and moves it, from where it stands, to the
     * bottom-right corner of decorView, a sixteenth of the screen's width from its edges.
     */
    public void startSplashClickEyeAnimation(View splashView, ViewGroup decorView, ViewGroup container,
                                             AnimationCallback callback) {
        int[] from = new int[2];
        int[] screen = new int[2];
        splashView.getLocationInWindow(from);
        decorView.getLocationInWindow(screen);
        float scale = 1f / 3;
        float margin = decorView.getWidth() / 16f;
        float toX = screen[0] + decorView.getWidth() - margin - splashView.getWidth() * scale;
        float toY = screen[1] + decorView.getHeight() - margin - splashView.getHeight() * scale;
        splashView.setPivotX(0);
        splashView.setPivotY(0);
        callback.onAnimationStart(ANIMATION_TIME);
        splashView.animate().scaleX(scale).scaleY(scale)
                .translationX(toX - from[0]).translationY(toY - from[1])
                .setDuration(ANIMATION_TIME)
                .withEndAction(callback::onAnimationEnd);
    }
}
