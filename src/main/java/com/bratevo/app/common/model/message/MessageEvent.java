/*
 * Holds an int type for events sent through EventBusCore.
 */
package com.bratevo.app.common.model.message;

/**
 * An event on EventBusCore; type is one of MessageEventType.
 */
public class MessageEvent {

    /**
     * New events carry MessageEventType.Default until setType is called.
     */
    private int type = MessageEventType.Default;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
