package com.dorromex.wms.receiver;

/**
 * Posted on EventBus when the delete button of a client row is tapped;
 * position is the row's adapter position.
 */
public class ClientDeleteEvent {

    private int position;

    public ClientDeleteEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
