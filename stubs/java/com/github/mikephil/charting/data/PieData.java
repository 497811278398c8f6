/*
 * Small stand-in for MPAndroidChart's PieData, written for this project; it is not the library
 * itself. It holds one PieDataSet and how its values are written.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.PercentFormatter;

public class PieData {

    private PieDataSet mDataSet;
    private PercentFormatter mValueFormatter;
    private float mValueTextSize = 17f;
    private int mValueTextColor = Color.BLACK;

    public void setDataSet(PieDataSet dataSet) {
        mDataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    /** Formats the value written on each slice; without one the value is written as is. */
    public void setValueFormatter(PercentFormatter formatter) {
        mValueFormatter = formatter;
    }

    public PercentFormatter getValueFormatter() {
        return mValueFormatter;
    }

    /** Size of the value text, in dp. */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }
}
