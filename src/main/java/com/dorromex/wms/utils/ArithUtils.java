package com.dorromex.wms.utils;

/**
 * Arithmetic helpers for the charts.
 */
public class ArithUtils {

    private ArithUtils() {
    }

    /**
     * Largest value of a non-empty array, e.g. [3, 8] gives 8.
     */
    public static float getMax(float[] values) {
        float max = values[0];
        for (int i = 1; i < values.length; i++) {
            if (values[i] > max) {
                max = values[i];
            }
        }
        return max;
    }
}
