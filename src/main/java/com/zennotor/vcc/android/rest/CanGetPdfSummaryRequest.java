/*
 * Request carrying one party id string, stored as given with no check for null or empty, and
 * printed by toString as PartyId: value in brackets.
 */
package com.zennotor.vcc.android.rest;

public class CanGetPdfSummaryRequest {

    private String PartyId;

    public String getPartyId() {
        return PartyId;
    }

    public void setPartyId(String partyId) {
        PartyId = partyId;
    }

    @Override
    public String toString() {
        StringBuilder sbCanGetPdfSummaryRequest = new StringBuilder("CanGetPdfSummaryRequest: [");
        return sbCanGetPdfSummaryRequest.append("PartyId: ").append(PartyId).append("]").toString();
    }
}
