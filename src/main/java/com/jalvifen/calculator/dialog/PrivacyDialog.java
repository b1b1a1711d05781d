package com.jalvifen.calculator.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.jalvifen.calculator.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户协议与隐私政策弹窗。Its choices reach StartActivity as events: "messg" (user agreement),
 * "yisi" (privacy policy), "star" (agreed) and "FINSH" (declined).
 */
public class PrivacyDialog extends Dialog {
    private final int height;
    private final int width;

    public PrivacyDialog(int height, int width, Context context) {
        super(context);
        this.height = height;
        this.width = width;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        getWindow().setLayout(width, height);
        findViewById(R.id.tv_agreement).setOnClickListener(v -> EventBus.getDefault().post("messg"));
        findViewById(R.id.tv_privacy).setOnClickListener(v -> EventBus.getDefault().post("yisi"));
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            // Stored before the event, so the next launch skips this dialog.
            PrefUtil.putBoolean(getContext(), "first_open", false);
            dismiss();
            EventBus.getDefault().post("star");
        });
        findViewById(R.id.btn_disagree).setOnClickListener(v -> EventBus.getDefault().post("FINSH"));
    }
}
