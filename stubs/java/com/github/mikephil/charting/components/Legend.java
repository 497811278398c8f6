/*
 * Small stand-in for MPAndroidChart's Legend, written for this project; it is not the library
 * itself. The stand-in chart draws no legend, so there is nothing to turn on or off.
 */
package com.github.mikephil.charting.components;

public class Legend {

    public void setEnabled(boolean enabled) {
    }
}
