package com.dorromex.wms.utils;

import android.graphics.Color;

/**
 * App-wide constants.
 */
public class Constant {

    private Constant() {
    }

    /**
     * Colours of the first three pie slices and their legend swatches, in that order.
     */
    public static final int PIE_BLUE_COLOR = Color.parseColor("#1577FD");
    public static final int PIE_GREEN_COLOR = Color.parseColor("#36C17B");
    public static final int PIE_YELLOW_COLOR = Color.parseColor("#FFC02E");
}
