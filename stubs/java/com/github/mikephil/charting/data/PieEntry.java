/*
 * Small stand-in for MPAndroidChart's PieEntry, written for this project; it is not the library
 * itself. One slice value.
 */
package com.github.mikephil.charting.data;

public class PieEntry {

    private final float mValue;

    public PieEntry(float value) {
        mValue = value;
    }

    public float getValue() {
        return mValue;
    }
}
