/*
 * Records which party role started a hold; the role is null until set and prints as "null".
 */
package com.zennotor.vcc.android.rest;

public class InteractionBeginHoldDTO {

    private PartyRole InitiatingSide;

    public PartyRole getInitiatingSide() {
        return InitiatingSide;
    }

    public void setInitiatingSide(PartyRole initiatingSide) {
        InitiatingSide = initiatingSide;
    }

    @Override
    public String toString() {
        return "InteractionBeginHoldDTO: [InitiatingSide: " + InitiatingSide + "]";
    }

}
