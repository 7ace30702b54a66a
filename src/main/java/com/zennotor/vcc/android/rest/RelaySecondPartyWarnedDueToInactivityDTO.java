package com.zennotor.vcc.android.rest;

/**
 * Represents DTO of RelaySecondPartyWarnedDueToInactivity command.
 */
public class RelaySecondPartyWarnedDueToInactivityDTO {
    /**
     * Gets a value indicating whether the chat is continuous.
     *
     * @return IsContinuousChat property.
     */
    public Boolean getIsContinuousChat() {
        // Boxed, so it is null until set, which is a third state besides true and false.
        return IsContinuousChat;
    }

    /**
     * Gets the client platform.
     *
     * @return Platform property.
     */
    public ClientPlatform getPlatform() {
        return Platform;
    }

    /**
     * Sets a value indicating whether the chat is continuous.
     *
     * @param value Value to set.
     */
    public void setIsContinuousChat(Boolean value) {
        IsContinuousChat = value;
    }

    /**
     * Sets the client platform.
     *
     * @param value Value to set.
     */
    public void setPlatform(ClientPlatform value) {
        Platform = value;
    }

    @Override
    public String toString() {
        // Prints Platform, then IsContinuousChat; a flag never set prints "null", which is not the
        // same as "false".
        return "RelaySecondPartyWarnedDueToInactivityDTO: [Platform: " + Platform + ", IsContinuousChat: " + IsContinuousChat + "]";
    }

    private ClientPlatform Platform;
    private Boolean IsContinuousChat;
}
