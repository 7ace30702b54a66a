/*
 * Identifies one interaction through a string id, an InteractionType, a numeric call id and a
 * second interaction id string, and prints all four.
 */
package com.zennotor.vcc.android.rest;

public class InteractionDTO {

    public String getCICInteractionID() {
        return CICInteractionID;
    }

    public String getInteractionId() {
        return InteractionId;
    }

    public InteractionType getInteractionType() {
        return InteractionType;
    }

    public Long getNumericCallId() {
        return NumericCallId;
    }

    public void setCICInteractionID(String cicInteractionID) {
        CICInteractionID = cicInteractionID;
    }

    public void setInteractionId(String interactionId) {
        InteractionId = interactionId;
    }

    public void setInteractionType(InteractionType interactionType) {
        InteractionType = interactionType;
    }

    public void setNumericCallId(Long numericCallId) {
        NumericCallId = numericCallId;
    }

    private String InteractionId;
    /**
     * The field shares its name with its type; inside this class, a bare InteractionType in an
     * expression names the field, while in a declaration it names the type.
     */
    private InteractionType InteractionType;
    private Long NumericCallId;
    private String CICInteractionID;

    @Override
    public String toString() {
        return "InteractionDTO: [InteractionId: " + InteractionId + ", InteractionType: " + InteractionType +
                                ", NumericCallId: " + NumericCallId + ", CICInteractionID: " + CICInteractionID + "]";
    }

}
