package com.dorromex.wms.receiver;

/**
 * Posted on EventBus when the close button of a picked feedback image is tapped; position is the
 * image row's adapter position.
 */
public class SuggestEvent {

    private int position;

    public SuggestEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
