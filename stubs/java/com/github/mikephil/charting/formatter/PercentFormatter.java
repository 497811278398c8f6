/*
 * Small stand-in for MPAndroidChart's PercentFormatter, written for this project; it is not the
 * library itself. It writes a value with one decimal and a percent sign.
 */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

    /** For example 12.34f gives "12.3 %". */
    public String getFormattedValue(float value) {
        return mFormat.format(value) + " %";
    }
}
