/*
 * Carries one status code, set in the constructor and only read afterwards.
 */
package com.welretor.ecs.event;

/**
 * Posted when the delivery is agreed; 1 means agreed.
 */
public class EventDeliveryTime {

    private int status;

    public EventDeliveryTime(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
