package com.welretor.ecs.model;

/**
 * A file attached to a bid: its name and where the server serves it.
 */
public class BidAttachment {

    private String Name;
    private String Url;

    public String getName() {
        return Name;
    }

    public String getUrl() {
        return Url;
    }
}
