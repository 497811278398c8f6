/*
 * Marker annotation with no members; with no retention set, Java keeps it in class files only.
 */
package com.dorromex.wms.interfaces;

public @interface PathNameType {}
