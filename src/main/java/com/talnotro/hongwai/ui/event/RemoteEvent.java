package com.talnotro.hongwai.ui.event;

/**
 * Posted by editActivity after a rename: the control screen of that type takes the new title.
 */
public class RemoteEvent {
    private int type;
    private String title;

    public RemoteEvent(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
