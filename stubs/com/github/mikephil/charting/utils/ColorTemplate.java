// Small replacement for the chart library's colour sets (the library is not served here).
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] JOYFUL_COLORS = {
            Color.rgb(229, 83, 75), Color.rgb(67, 160, 90), Color.rgb(244, 180, 50),
            Color.rgb(70, 120, 210), Color.rgb(160, 90, 190)
    };
}
