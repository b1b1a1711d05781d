/*
 * Entry screen that shows a privacy dialog when the "first_open" preference is true (its default)
 * and otherwise goes straight to SplashActivity3. Dialog buttons talk to this activity through
 * EventBus string events handled on the main thread. These open the two info screens, go on to the
 * splash, or exit after a second press.
 */
package com.jalvifen.calculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.jalvifen.calculator.dialog.DensityUtil;
import com.jalvifen.calculator.dialog.LinssActivity;
import com.jalvifen.calculator.dialog.PrefUtil;
import com.jalvifen.calculator.dialog.PrivacyDialog;
import com.jalvifen.calculator.dialog.UaccActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartActivity extends AppCompatActivity {

    private PrivacyDialog privacyDialog;
    private long lastBackPressTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Registered before the dialog appears so its events are not missed; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        if (PrefUtil.getBoolean(this, "first_open", true)) {
             privacyDialog = new PrivacyDialog(DensityUtil.dp2px(this, 600.0F), DensityUtil.dp2px(this, 310.0F), this);
            // The user cannot dismiss the dialog without choosing; back presses arrive as "FINSH"
            // events instead.
            privacyDialog.setCancelable(false);
            privacyDialog.show();
        } else {
            startActivity(new Intent(this, SplashActivity3.class));
            finish();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionFinish(String action) {
        if ("messg".equals(action)) {
            startActivity(new Intent(this, LinssActivity.class));
        } else if ("yisi".equals(action)) {
            startActivity(new Intent(this, UaccActivity.class));
        } else if ("star".equals(action)) {
            startActivity(new Intent(this, SplashActivity3.class));
            finish();
        } else if ("FINSH".equals(action)) {
            // Two "FINSH" events within 2000 ms exit; a first press, or one after a longer pause,
            // only shows the toast and resets the timer.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, "亲您不同意，我们无法开展服务，再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
