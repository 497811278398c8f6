package com.dorromex.wms.receiver;

/**
 * Posted on EventBus when the edit button of a client row is tapped;
 * position is the row's adapter position.
 */
public class ClientEditEvent {

    private int position;

    public ClientEditEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
