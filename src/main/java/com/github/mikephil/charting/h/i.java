package com.github.mikephil.charting.h;

import android.content.res.Resources;

/**
 * Unit conversions by the display's density.
 */
public final class i {

    /** Converts density-independent pixels to pixels. */
    public static float a(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
