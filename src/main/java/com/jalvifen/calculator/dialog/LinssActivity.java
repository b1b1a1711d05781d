/*
 * Shows one string resource on the activity_text screen, in tv_text. Subclasses pick the string by
 * setting textId in their constructor, which runs before onCreate reads it.
 */
package com.jalvifen.calculator.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.jalvifen.calculator.R;

/**
 * 用户协议
 */
public class LinssActivity extends Activity {
    /** The text this screen shows. */
    protected int textId = R.string.user_agreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.tv_text)).setText(textId);
    }
}
