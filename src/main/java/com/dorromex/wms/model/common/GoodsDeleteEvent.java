package com.dorromex.wms.model.common;

/**
 * Posted on EventBus when the delete button of a goods, storage-bin or title row is tapped;
 * position is the row's adapter position.
 */
public class GoodsDeleteEvent {

    private int position;

    public GoodsDeleteEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
