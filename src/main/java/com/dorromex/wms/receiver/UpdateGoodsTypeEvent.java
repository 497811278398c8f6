/*
 * Empty class with no fields or methods, so an instance carries only its type.
 */
package com.dorromex.wms.receiver;

public class UpdateGoodsTypeEvent {
}
