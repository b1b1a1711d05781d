package com.jalvifen.calculator.dialog;

import android.content.Context;

public class DensityUtil {

    /**
     * Converts dp to whole pixels by the display's density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
