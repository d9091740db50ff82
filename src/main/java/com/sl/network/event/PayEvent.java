package com.sl.network.event;

/**
 * Posted when the WeChat pay flow returns; the receiver asks the backend for the order's status.
 */
public class PayEvent {

    /**
     * Carries no data: it only signals that the WeChat pay flow returned.
     */
    public PayEvent() {
    }
}
