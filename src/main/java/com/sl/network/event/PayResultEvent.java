package com.sl.network.event;

/**
 * Posted after the backend confirmed a payment and the user's features were refreshed.
 */
public class PayResultEvent {

    private final boolean success;

    /** The event is only posted for a confirmed payment, so it reports success. */
    public PayResultEvent() {
        this.success = true;
    }

    /**
     * Every instance returns true, since the only constructor sets it so.
     */
    public boolean isSuccess() {
        return success;
    }
}
