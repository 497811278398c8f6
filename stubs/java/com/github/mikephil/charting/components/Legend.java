/*
 * Small stand-in for MPAndroidChart's Legend, written for this project; it is not the library
 * itself. It only keeps whether the legend is on; the stand-in chart draws no legend.
 */
package com.github.mikephil.charting.components;

public class Legend {

    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
