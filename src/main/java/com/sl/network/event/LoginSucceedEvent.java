/*
 * Fieldless marker object whose type alone carries meaning, built by a no-argument constructor.
 */
package com.sl.network.event;

public class LoginSucceedEvent {

    public LoginSucceedEvent() {
    }

}
