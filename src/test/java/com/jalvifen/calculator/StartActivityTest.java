/*
 * Launches StartActivity through the manifest's launcher intent and drives PrivacyDialog by
 * clicking its views; StartActivity receives their events over EventBus. The tests check four
 * things. Agreeing opens SplashActivity3 and stores the choice, so a second launch skips the
 * dialog. The two links open the agreement and policy screens with their texts. Closing takes two
 * declines. At most one StartActivity is alive at a time, since a new launch destroys the previous
 * one and tearDown destroys the last.
 */
package com.jalvifen.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.jalvifen.calculator.dialog.LinssActivity;
import com.jalvifen.calculator.dialog.PrivacyDialog;
import com.jalvifen.calculator.dialog.UaccActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The consent dialog of the launcher and what its choices open. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private ActivityController<StartActivity> controller;

    private StartActivity launch() {
        // Destroying the earlier activity first keeps two registered StartActivity instances from
        // both receiving the same dialog events.
        if (controller != null) {
            controller.destroy();
        }
        // As the launcher starts the app: the manifest's MAIN/LAUNCHER activity.
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // This fails when the manifest's launcher entry is not StartActivity, even if the activity
        // itself works.
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
        controller = Robolectric.buildActivity(StartActivity.class, launcher).setup();
        return controller.get();
    }

    @After
    public void tearDown() {
        // StartActivity stays registered with the shared EventBus until it is destroyed.
        controller.destroy();
    }

    private static void click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicks go only to the most recently shown dialog, which must be the PrivacyDialog of the
        // current launch.
        assertTrue(dialog instanceof PrivacyDialog);
        dialog.findViewById(id).performClick();
    }

    @Test
    public void firstLaunchShowsDialogAndAgreeOpensSplashForGood() {
        StartActivity activity = launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The second half of this test relies on the first_open flag this click stores.
        click(R.id.btn_agree);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(SplashActivity3.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Reset clears the first launch's dialog, so a null latest dialog proves the second launch
        // showed none.
        ShadowDialog.reset();
        activity = launch();
        // The preferences written by the first launch are still there, so first_open is already
        // false here.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(SplashActivity3.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linksOpenTheAgreementAndThePolicy() {
        StartActivity activity = launch();
        click(R.id.tv_agreement);
        // Each click should start one activity. shownText consumes that intent, so the second
        // check sees only the policy screen's intent.
        assertEquals(activity.getString(R.string.user_agreement), shownText(activity, LinssActivity.class));
        click(R.id.tv_privacy);
        assertEquals(activity.getString(R.string.privacy_policy), shownText(activity, UaccActivity.class));
        // Opening either text leaves the launcher running under the dialog.
        assertFalse(activity.isFinishing());
    }

    private static String shownText(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The started intent is replayed into a real activity to read the text it actually shows.
        Activity screen = Robolectric.buildActivity(expected, intent).setup().get();
        return ((TextView) screen.findViewById(R.id.tv_text)).getText().toString();
    }

    @Test
    public void declineWarnsThenASecondDeclineCloses() {
        StartActivity activity = launch();
        click(R.id.btn_disagree);
        // The first decline only warns and leaves the activity open.
        assertEquals("亲您不同意，我们无法开展服务，再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        click(R.id.btn_disagree);
        assertTrue(activity.isFinishing());
        // Declining starts nothing, not even the splash.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
