package com.zennotor.vcc.android.rest;

/**
 * Represents proposal Id information.
 */
public class ProposalIdInfo {
    /**
     * Interaction identifier.
     *
     * @return InteractionId property.
     */
    public String getInteractionId() {
        // InteractionId has no "can be null" note like the proposal ids, but nothing here stops it
        // being null.
        return InteractionId;
    }

    /**
     * Indicates, whether provided proposal Id is valid.
     *
     * @return IsValid property.
     */
    public Boolean getIsValid() {
        // Boxed Boolean with three states: true, false, and null when the flag was never set;
        // Boolean.TRUE.equals avoids unboxing a null.
        return IsValid;
    }

    /**
     * Previous proposal Id. Can be null.
     *
     * @return PreviousProposalId property.
     */
    public String getPreviousProposalId() {
        return PreviousProposalId;
    }

    /**
     * Proposal Id. Can be null.
     *
     * @return ProposalId property.
     */
    public String getProposalId() {
        return ProposalId;
    }

    /**
     * Interaction identifier.
     *
     * @param value Value to set.
     */
    public void setInteractionId(String value) {
        InteractionId = value;
    }

    /**
     * Indicates, whether provided proposal Id is valid.
     *
     * @param value Value to set.
     */
    public void setIsValid(Boolean value) {
        IsValid = value;
    }

    /**
     * Previous proposal Id. Can be null.
     *
     * @param value Value to set.
     */
    public void setPreviousProposalId(String value) {
        PreviousProposalId = value;
    }

    /**
     * Proposal Id. Can be null.
     *
     * @param value Value to set.
     */
    public void setProposalId(String value) {
        ProposalId = value;
    }

    /**
     * Returns a string that represents the current object.
     *
     * @return A String that represents the current object.
     */
    @Override
    public String toString() {
        // Prints ProposalId, PreviousProposalId, InteractionId, IsValid, which is not the order
        // the fields are declared in.
        return "ProposalIdInfo: " +
                "[ProposalId: " + ProposalId + ", " +
                "PreviousProposalId: " + PreviousProposalId + ", " +
                "InteractionId: " + InteractionId + ", " +
                "IsValid: " + IsValid + "]";
    }

    private Boolean IsValid;
    private String InteractionId;
    private String PreviousProposalId;
    private String ProposalId;
}
