/*
 * Groups the data of an initialized interaction: its InteractionType, a hold flag, an
 * InteractionParameters object and an InteractionParticipantsDataDTO. It is a mutable bean with no
 * checks; each field starts null and changes only through its setter.
 */
package com.zennotor.vcc.android.rest;

public class InteractionInitializedDTO {
    private InteractionType ConnectionType;
    private Boolean HoldFinished;
    private InteractionParameters Parameters;
    private InteractionParticipantsDataDTO ParticipantsData;

    public InteractionType getConnectionType() {
        return this.ConnectionType;
    }

    /**
     * The boxed flag is null if it was never set, and unboxing it then throws
     * NullPointerException.
     */
    public Boolean getHoldFinished() {
        return this.HoldFinished;
    }

    public InteractionParameters getParameters() {
        return this.Parameters;
    }

    public InteractionParticipantsDataDTO getParticipantsData() {
        return this.ParticipantsData;
    }

    public void setConnectionType(InteractionType interactionType) {
        this.ConnectionType = interactionType;
    }

    public void setHoldFinished(Boolean bool) {
        this.HoldFinished = bool;
    }

    public void setParameters(InteractionParameters interactionParameters) {
        this.Parameters = interactionParameters;
    }

    public void setParticipantsData(InteractionParticipantsDataDTO interactionParticipantsDataDTO) {
        this.ParticipantsData = interactionParticipantsDataDTO;
    }

    public String toString() {
        // Nested objects print through their own toString, and null fields print as "null".
        return "InteractionInitializedDTO: [HoldFinished: " + this.HoldFinished + ", ParticipantsData: " + this.ParticipantsData + ", ConnectionType: " + this.ConnectionType + ", Parameters: " + this.Parameters + "]";
    }
}
