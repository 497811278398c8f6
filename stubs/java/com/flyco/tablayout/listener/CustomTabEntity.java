/*
 * Small stand-in for FlycoTabLayout's CustomTabEntity, written for this project; it is not the
 * library itself. One tab of a CommonTabLayout: its title and icons.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    /** Icon resource shown while the tab is selected; 0 for none. */
    int getTabSelectedIcon();

    /** Icon resource shown while the tab is not selected; 0 for none. */
    int getTabUnselectedIcon();
}
