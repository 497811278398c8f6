package com.dorromex.wms.model.common;

/**
 * Posted on EventBus when the edit button of a goods, storage-bin or title row is tapped;
 * position is the row's adapter position.
 */
public class GoodsEditEvent {

    private int position;

    public GoodsEditEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
