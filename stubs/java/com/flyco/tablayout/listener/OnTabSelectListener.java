/*
 * Small stand-in for FlycoTabLayout's OnTabSelectListener, written for this project; it is not the
 * library itself.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** Another tab was tapped and is now selected. */
    void onTabSelect(int position);

    /** The tab already selected was tapped again. */
    void onTabReselect(int position);
}
