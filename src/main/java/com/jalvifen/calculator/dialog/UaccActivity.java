package com.jalvifen.calculator.dialog;

import com.jalvifen.calculator.R;

/**
 * 隐私政策: the same screen as LinssActivity, with the privacy policy text.
 */
public class UaccActivity extends LinssActivity {

    public UaccActivity() {
        textId = R.string.privacy_policy;
    }
}
