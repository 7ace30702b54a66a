/*
 * Carries only a requested window state, unlike the change DTO, which also holds the app state.
 */
package com.zennotor.vcc.android.rest;

public class ClientWindowStateChangeRequest {

    private ClientWindowState State;

    public ClientWindowState getState() {
        return State;
    }

    public void setState(ClientWindowState State) {
        this.State = State;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ClientWindowStateChangeRequest: [");
        sb.append("State: ").append(this.State);
        sb.append("]");
        return sb.toString();
    }
}
