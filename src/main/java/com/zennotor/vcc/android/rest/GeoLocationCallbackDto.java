package com.zennotor.vcc.android.rest;

/**
 * Carries only the new client state, which stays null until set.
 */
public class GeoLocationCallbackDto {

    private GeoLocationClientState NewClientState;

    public GeoLocationClientState getNewClientState() {
        return NewClientState;
    }

    public void setNewClientState(GeoLocationClientState newClientState) {
        this.NewClientState = newClientState;
    }

    @Override
    public String toString() {
        return "GeoLocationCallbackDto: [NewClientState: " + NewClientState + "]";
    }
}
