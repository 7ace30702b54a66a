/*
 * Carries a window state together with an app foreground or background state for JSON transfer.
 */
package com.zennotor.vcc.android.rest;

public class ClientWindowStateChangeDto {

    /**
     * The two fields use different enums, even though both have a NotChanged constant with code 0.
     * Setting one does not affect the other.
     */
    private ClientWindowState State;
    private ClientWindowAppState AppState;

    public ClientWindowAppState getAppState() {
        return AppState;
    }

    public ClientWindowState getState() {
        return State;
    }

    public void setAppState(ClientWindowAppState AppState) {
        this.AppState = AppState;
    }

    public void setState(ClientWindowState State) {
        this.State = State;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ClientWindowStateChangeDto: [");
        sb.append("State: ").append(this.State);
        sb.append(", ");
        sb.append("AppState: ").append(this.AppState);
        sb.append("]");
        return sb.toString();
    }
}
