/*
 * Picks the current survey by three keys: a thematic group name, a PartyRole target and a party
 * id. Each is set separately and may stay null, and nothing here requires any of them.
 */
package com.zennotor.vcc.android.rest;

public class GetCurrentSurveyRequestDTO {

    private String PartyId;

    private PartyRole TargetRole;

    private String ThematicGroupName;

    public String getPartyId() {
        return PartyId;
    }

    public PartyRole getTargetRole() {
        return TargetRole;
    }

    public String getThematicGroupName() {
        return ThematicGroupName;
    }

    public void setPartyId(String partyId) {
        this.PartyId = partyId;
    }

    public void setTargetRole(PartyRole targetRole) {
        this.TargetRole = targetRole;
    }

    public void setThematicGroupName(String thematicGroupName) {
        this.ThematicGroupName = thematicGroupName;
    }

    /**
     * Prints the keys in the order group, role, id, unlike the field order.
     */
    @Override
    public String toString() {
        return "GetCurrentSurveyRequestDTO: [ThematicGroupName: " + ThematicGroupName + ", TargetRole: " + TargetRole + ", PartyId: " + PartyId + "]";
    }
}
