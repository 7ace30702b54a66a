/*
 * Carries one party's id, its role and the id and token of a communication, all set through
 * setters after the no-argument constructor. The capitalized field names are the keys under Gson's
 * default field naming.
 */
package com.zennotor.vcc.android.rest;

public class PartyDTO {
    private String CommunicationId;
    private String CommunicationToken;
    private String PartyId;
    /**
     * The field has the same name as its type, and Java reads a plain name as the variable before
     * the type, so inside this class PartyRole.Agent would mean a field of this variable and would
     * not compile.
     */
    private PartyRole PartyRole;

    public PartyDTO() {
    }

    public String getCommunicationId() {
        return CommunicationId;
    }

    public String getCommunicationToken() {
        return CommunicationToken;
    }

    public String getPartyId() {
        return PartyId;
    }

    public PartyRole getPartyRole() {
        return PartyRole;
    }

    public void setCommunicationId(String communicationId) {
        CommunicationId = communicationId;
    }

    public void setCommunicationToken(String communicationToken) {
        CommunicationToken = communicationToken;
    }

    public void setPartyId(String partyId) {
        PartyId = partyId;
    }

    public void setPartyRole(PartyRole partyRole) {
        PartyRole = partyRole;
    }

    @Override
    public String toString() {
        // Prints PartyId first, in a different order from the declarations, and shows null for any
        // unset field.
        return "PartyDTO: [" +
                "PartyId: " + PartyId +
                ", CommunicationId: " + CommunicationId +
                ", CommunicationToken: " + CommunicationToken +
                ", PartyRole: " + PartyRole +
                ']';
    }
}
