/*
 * Base message for a change of interaction type, holding the new type and a consultant's full
 * name; ChangeInteractionTypePermissionDTO and ChangeInteractionTypeRequestDTO extend it and nest
 * its toString text in theirs.
 */
package com.zennotor.vcc.android.rest;

public class ChangeInteractionTypeDTO {

    /**
     * Both fields are nullable and independent; no setter checks them.
     */
    private InteractionType NewInteractionType;
    private String ConsultantFullName;

    public String getConsultantFullName() {
        return ConsultantFullName;
    }

    public InteractionType getNewInteractionType() {
        return NewInteractionType;
    }

    public void setConsultantFullName(String consultantFullName) {
        ConsultantFullName = consultantFullName;
    }

    public void setNewInteractionType(InteractionType newInteractionType) {
        NewInteractionType = newInteractionType;
    }

    @Override
    public String toString() {
        StringBuilder sbChangeInteractionTypeDTO = new StringBuilder("ChangeInteractionTypeDTO: [");
        return sbChangeInteractionTypeDTO.append("NewInteractionType: ").append(NewInteractionType).append(", ConsultantFullName: ").append(ConsultantFullName).append("]").toString();
    }
}
