/*
 * Shows a full-screen or half-screen splash ad, then opens BasicCalculatorActivity and finishes.
 * onCreate reads options from the launch Intent, then loadSplashAd requests an ad from the SDK. A
 * loaded ad goes into one of two containers, and error, timeout, skip and time-over all end in
 * jumpToMain. When the "click eye" mode is on and the manager reports support, jumpToMain does
 * nothing; ClickEyeListener finishes the activity after its animation. SplashEyeManager is a
 * shared singleton, so support flags and ad info set here can be read by the nested listener.
 */
package com.jalvifen.calculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jalvifen.calculator.chuansad.AdSdkManager;
import com.jalvifen.calculator.chuansad.ScreenUtil;
import com.jalvifen.calculator.chuansad.SplashEyeManager;
import com.jalvifen.calculator.chuansad.ToastUtil;
import com.jalvifen.calculator.util.StatusBarUtil;
import com.jalvifen.ncalc.calculator.BasicCalculatorActivity;

import java.lang.ref.SoftReference;

/**
 * 开屏广告页
 */
public class SplashActivity3 extends Activity {
    private FrameLayout splashContainer;

    /**
     * Default ad slot id; readIntentExtras replaces it only with a non-empty "splash_rit" extra.
     */
    private String codeId = "YOUR_SPLASH_CODE_ID";

    private TTAdNative adNative;

    private LinearLayout halfSizeLayout;
    private FrameLayout halfSizeContainer;
    /**
     * Starts true, but readIntentExtras overwrites it with false whenever a launch Intent lacks
     * "is_express".
     */
    private boolean isExpress = true;
    /**
     * Set in onStop and never cleared, so any later onResume goes straight to the main screen.
     */
    private boolean isStopped;
    private boolean isHalfSize = false;

    private boolean isSplashClickEye = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        // 无法切换为深色状态栏时，使用半透明黑色状态栏
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true))
            StatusBarUtil.setStatusBarColor(this, 0x55000000);

        // Layout must be set before the findViewById calls, or all three container fields would be
        // null.
        setContentView(R.layout.activity_splash3);
        splashContainer=findViewById(R.id.splash_container);

        halfSizeLayout = findViewById(R.id.splash_half_size_layout);
        halfSizeContainer = findViewById(R.id.splash_container_half_size);

        // Extras must be read before loading, because loadSplashAd uses codeId, isExpress and
        // isHalfSize when building the request and choosing a container.
        adNative = AdSdkManager.get().createAdNative(this);

        readIntentExtras();
        loadSplashAd();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        String codeId = intent.getStringExtra("splash_rit");
        if (!TextUtils.isEmpty(codeId)) {
            this.codeId = codeId;
        }
        //获取是否开启模板渲染（自渲染：is_express为false）
        isExpress = intent.getBooleanExtra("is_express", false);
        //获取样式：是否开启半屏开屏
        isHalfSize = intent.getBooleanExtra("is_half_size", false);
        //获取测试代码：是否可以使用开屏点睛
        isSplashClickEye = intent.getBooleanExtra("is_splash_click_eye", false);
    }

    @Override
    protected void onResume() {
        //从其它页面返回时直接进入主界面
        if (isStopped) {
            // Covers the user leaving for another screen, such as an ad landing page, and coming
            // back; the splash is not shown again.
            jumpToMain();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStopped = true;
    }
    private void loadSplashAd() {
        // Resets the shared support flag before each request, so a value from an earlier ad cannot
        // carry over; ClickEyeListener.isSupportSplashClickEye may set it again.
        SplashEyeManager.getInstance().setSupportSplashClickEye(false);
        //创建开屏广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot;
        if (isExpress) {
            //模板广告请求参数
            float expressWidth = ScreenUtil.getScreenWidthDp(this);
            // The size comes from the current screen in dp, so a template ad is asked to fill the
            // whole display.
            float expressHeight = ScreenUtil.getScreenHeightDp(this);
            //个性化模板广告需要传入期望广告view的宽、高，单位dp,请传入实际需要的大小，
            adSlot = new AdSlot.Builder().setCodeId(codeId)
                    .setExpressViewAcceptedSize(expressWidth, expressHeight)
                    .build();
        } else {
            //自渲染广告请求参数
            adSlot = new AdSlot.Builder().setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }
        //加载开屏广告
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.d("SplashActivity", String.valueOf(s));

                // Any load error skips the ad rather than leaving the user on a blank splash
                // screen.
                jumpToMain();
            }

            @Override
            public void onTimeout() {
                jumpToMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("SplashActivity", "开屏广告请求成功");
                Log.i("onSplashAdLoad","onSplashAdLoadok");
                if (ad == null) {
                    return;
                }
                // Kept in a field so the activity holds the ad object while it is on screen.
                splashAd = ad;
                View view = ad.getSplashView();
                // Binding happens before the view is attached, so the click-eye listener and the
                // manager's ad info exist before the ad can start showing.
                bindSplashView(splashAd, view);
                //展示开屏广告
                if (isHalfSize) {
                    // In half-size mode the half-size layout is shown and the full container is
                    // hidden; a missing view or container, or a finishing activity, sends the user
                    // on.
                    if (view != null && halfSizeContainer != null && !isFinishing()) {
                        halfSizeLayout.setVisibility(View.VISIBLE);
                        halfSizeContainer.setVisibility(View.VISIBLE);
                        if (splashContainer != null)
                            splashContainer.setVisibility(View.GONE);
                        // Clears earlier children so only one ad view sits in the container.
                        halfSizeContainer.removeAllViews();
                        halfSizeContainer.addView(view);
                    } else {
                        jumpToMain();
                    }
                } else {
                    if (view != null && splashContainer != null && !isFinishing()) {
                        splashContainer.setVisibility(View.VISIBLE);

                        if (halfSizeLayout != null)
                            halfSizeLayout.setVisibility(View.GONE);
                        splashContainer.removeAllViews();
                        splashContainer.addView(view);
                    } else {
                        jumpToMain();
                    }
                }
                // 设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("SplashActivity", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("SplashActivity", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("SplashActivity", "onAdSkip");
                        // Skip and countdown end both lead to the same exit as a load failure.
                        jumpToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("SplashActivity", "onAdTimeOver");

                        jumpToMain();
                    }
                });
                // 下载类广告
                if (ad.getInteractionType() == 4) {
                    // Only this interaction type gets a download listener; every callback here is
                    // empty except the one-shot flag in onDownloadActive.
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean downloadActiveNotified = false;
                        @Override
                        public void onIdle() {
                        }
                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                            if (!downloadActiveNotified) {
                                downloadActiveNotified = true;
                            }

                        }
                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }
                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }
                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }
                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }
        }, 3000);
    }

    private TTSplashAd splashAd;
    /**
     * 跳转到主页面
     */
    private void jumpToMain() {
        // Read when called, so it reflects any value ClickEyeListener.isSupportSplashClickEye
        // stored after the ad loaded.
        boolean isSplashEyeMode = SplashEyeManager.getInstance().isSupportSplashClickEye();
        if (isSplashClickEye) {
            if (!isSplashEyeMode) {//如果没有开启开屏点睛
                ToastUtil.show(this, "物料不支持点睛，直接返回到主界面");
                SplashEyeManager.getInstance().clearSplashInfo();
            } else {
                // In click-eye mode with support, navigation is left to ClickEyeListener, which
                // finishes the activity after the animation.
                return;
            }
        }
        // May run more than once, for example after skip and again from onResume; each call starts
        // the calculator and finishes.
        startActivity(new Intent(this, BasicCalculatorActivity.class));
        if (splashContainer != null) {
            splashContainer.removeAllViews();
        }
        finish();
    }

    private void bindSplashView(TTSplashAd splashAd, View view) {
        if (splashAd == null || view == null) return;

        // The listener gets splashContainer, not the ad's own view, as the view it animates, along
        // with the click-eye flag read from the Intent.
        splashAd.setSplashClickEyeListener(new ClickEyeListener(this, splashAd, splashContainer, isSplashClickEye));
        // Stores the ad, its view and the window's decor view in the singleton, where jumpToMain
        // and the listener can clear them.
        SplashEyeManager.getInstance().setSplashInfo(splashAd, view, getWindow().getDecorView());
    }

    /**
     * 开屏点睛监听器
     */
    public static class ClickEyeListener implements ISplashClickEyeListener {
        /**
         * Soft reference, so this listener held by the ad does not keep the activity alive on its
         * own; each use checks for null.
         */
        private SoftReference<Activity> activityRef;
        private TTSplashAd splashAd;
        private View splashView;
        //是否允许点睛飞入小动画
        private boolean clickEyeEnabled = false;
        public ClickEyeListener(Activity activity, TTSplashAd splashAd, View view, boolean clickEyeEnabled) {
            super();
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.splashView = view;
            this.clickEyeEnabled = clickEyeEnabled;
        }

        /**
         * 动画开始
         */
        @Override
        public void onSplashClickEyeAnimationStart() {
            if (clickEyeEnabled) {
                showClickEyeView();
            }
        }

        /**
         * 动画结束的回调
         */
        @Override
        public void onSplashClickEyeAnimationFinish() {
            SplashEyeManager clickEyeManager = SplashEyeManager.getInstance();
            boolean isSplashEyeMode = clickEyeManager.isSupportSplashClickEye();
            if (clickEyeEnabled && isSplashEyeMode) {
                // The activity finishes here only when both the Intent flag and device support are
                // on, matching the case where jumpToMain returned early.
                finishActivity();
            }
            // Runs in every case, so the stored ad and views are released once the animation ends.
            clickEyeManager.clearSplashInfo();
        }

        /**
         * 判断当前设备是否支持开屏点睛
         */
        @Override
        public boolean isSupportSplashClickEye(boolean fitDevice) {
            SplashEyeManager.getInstance().setSupportSplashClickEye(fitDevice);
            // Returns false no matter what fitDevice is; the device's answer reaches the app only
            // through the manager's flag.
            return false;
        }

        private void finishActivity() {
            if (activityRef.get() == null) return;
            activityRef.get().finish();
        }

        private void showClickEyeView() {
            if (activityRef.get() == null || splashAd == null || splashView == null)
                return;

            View contentView = activityRef.get().findViewById(android.R.id.content);
            SplashEyeManager manager = SplashEyeManager.getInstance();
            // The activity's content view is passed as both container arguments; when the
            // animation ends the ad is told it has finished, which can lead to
            // onSplashClickEyeAnimationFinish.
            manager.startSplashClickEyeAnimation(splashView,(ViewGroup) contentView, (ViewGroup)contentView, new SplashEyeManager.AnimationCallback() {

                @Override
                public void onAnimationStart(int animationTime) {

                }

                @Override
                public void onAnimationEnd() {
                    if (splashAd != null)
                        splashAd.splashClickEyeAnimationFinish();
                }
            });
        }
    }

}
