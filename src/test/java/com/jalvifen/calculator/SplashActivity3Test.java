/*
 * Starts SplashActivity3 with boolean extras and lets the stub ad SDK deliver its placeholder ad
 * on the main looper. It then advances the looper clock past the stub's countdown to end the ad.
 * Each test checks which container holds the ad view, whether the activity finishes, and which
 * activity, if any, it starts next. The click-eye tests rely on the stub reporting click-eye
 * support and starting that animation when its countdown ends.
 */
package com.jalvifen.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jalvifen.ncalc.calculator.BasicCalculatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The splash ad, then the calculator, or the click-eye window. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivity3Test {

    private static ActivityController<SplashActivity3> start(String... flags) {
        // As StartActivity starts it, with the given flags set.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity3.class);
        for (String flag : flags) {
            intent.putExtra(flag, true);
        }
        ActivityController<SplashActivity3> controller = Robolectric.buildActivity(SplashActivity3.class, intent).setup();
        // The stub posts onSplashAdLoad to the main looper, so idling here runs it and the ad view
        // is attached before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static void countDown() {
        // One second past the stub's 3000 ms countdown, so the delayed end callback, posted when
        // the ad view was attached, has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTSplashAd.COUNTDOWN_MILLIS + 1000));
    }

    private static int children(SplashActivity3 activity, int id) {
        return ((ViewGroup) activity.findViewById(id)).getChildCount();
    }

    private static String next(SplashActivity3 activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity consumes the intent it returns; null means nothing was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void adShowsFullSizeThenTheCalculatorOpens() {
        SplashActivity3 activity = start().get();
        assertEquals(1, children(activity, R.id.splash_container));
        assertEquals(View.GONE, activity.findViewById(R.id.splash_half_size_layout).getVisibility());
        assertFalse(activity.isFinishing());
        countDown();
        assertEquals(BasicCalculatorActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void halfSizeTemplateAdGoesIntoTheHalfSizeContainer() {
        SplashActivity3 activity = start("is_half_size", "is_express").get();
        assertEquals(1, children(activity, R.id.splash_container_half_size));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_half_size_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.splash_container).getVisibility());
    }

    @Test
    public void clickEyeShrinksTheSplashAndFinishesWithoutTheCalculator() {
        SplashActivity3 activity = start("is_splash_click_eye").get();
        View splash = activity.findViewById(R.id.splash_container);
        countDown();
        // Any scale under 1 shows the shrink animation began. SplashEyeManager aims at a third,
        // but the test does not depend on animation timing.
        assertTrue(splash.getScaleX() < 1f);
        assertTrue(activity.isFinishing());
        assertNull(next(activity));
    }

    @Test
    public void clickEyeReturnBeforeTheAdEndsSaysUnsupportedAndOpensTheCalculator() {
        ActivityController<SplashActivity3> controller = start("is_splash_click_eye");
        // The lifecycle round trip happens before any idling past the countdown, so the ad has not
        // ended and no click-eye animation has started.
        controller.pause().stop().restart().start().resume();
        assertEquals("物料不支持点睛，直接返回到主界面", ShadowToast.getTextOfLatestToast());
        assertEquals(BasicCalculatorActivity.class.getName(), next(controller.get()));
        assertTrue(controller.get().isFinishing());
    }
}
