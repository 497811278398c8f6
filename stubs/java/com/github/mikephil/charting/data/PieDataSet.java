/*
 * Small stand-in for MPAndroidChart's PieDataSet, written for this project; it is not the library
 * itself. It keeps the slices, their colours and the selection shift that the chart draws with.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    private final List<PieEntry> mEntries;
    private List<Integer> mColors = new ArrayList<>();
    private float mSelectionShift = 18f;

    public PieDataSet(List<PieEntry> entries, String label) {
        mEntries = entries;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public int getEntryCount() {
        return mEntries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    /** Slice colours, used in order and repeated from the first when there are more slices. */
    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    /** The colour of the slice at index. */
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    /** Gap between slices, in dp; the stand-in chart draws the slices without one. */
    public void setSliceSpace(float sliceSpace) {
    }

    /** How far a highlighted slice moves out, in dp. */
    public void setSelectionShift(float selectionShift) {
        mSelectionShift = selectionShift;
    }

    public float getSelectionShift() {
        return mSelectionShift;
    }
}
