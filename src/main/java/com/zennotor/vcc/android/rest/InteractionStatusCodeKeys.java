/*
 * Lists string keys for interaction statuses, each constant holding an id equal to its own name,
 * so name() and getId() agree for every constant. Many keys share names with InteractionStatusCode
 * constants, while others, such as the Mobile_ and PSHttp variants, appear only here. The two
 * enums are separate types, and nothing in them converts one to the other.
 */
package com.zennotor.vcc.android.rest;

public enum InteractionStatusCodeKeys {
    Agent_Bussy("Agent_Bussy"),
    Agent_Error("Agent_Error"),
    Disconnected_ClientForced("Disconnected_ClientForced"),
    Disconnected_ClientInactivity("Disconnected_ClientInactivity"),
    Disconnected_Consultant("Disconnected_Consultant"),
    Disconnected_ConsultantInactivity("Disconnected_ConsultantInactivity"),
    /**
     * InteractionStatusCode has Disconnected_SecondInteraction instead, while this enum has Mobile
     * and Web forms of that key, so a name-based match between the two enums fails here.
     */
    Disconnected_MobileSecondInteraction("Disconnected_MobileSecondInteraction"),
    Disconnected_MSLimit("Disconnected_MSLimit"),
    Disconnected_NewEngagementTabSwitch("Disconnected_NewEngagementTabSwitch"),
    Disconnected_PSHttpInteractionTypeForbidden("Disconnected_PSHttpInteractionTypeForbidden"),
    Disconnected_PSHttpLimit("Disconnected_PSHttpLimit"),
    Disconnected_PSHttpOff("Disconnected_PSHttpOff"),
    Disconnected_SessionExpiration("Disconnected_SessionExpiration"),
    Disconnected_SourceInteractionDisconnected("Disconnected_SourceInteractionDisconnected"),
    Disconnected_Technical("Disconnected_Technical"),
    Disconnected_Timeout("Disconnected_Timeout"),
    Disconnected_WebSecondInteraction("Disconnected_WebSecondInteraction"),
    Initialization_Failed("Initialization_Failed"),
    InvitationCallAfterReservedTime("InvitationCallAfterReservedTime"),
    InvitationCallAlreadyEstablished("InvitationCallAlreadyEstablished"),
    InvitationCallBeforeReservedTime("InvitationCallBeforeReservedTime"),
    InvitationInvalidToken("InvitationInvalidToken"),
    Mobile_Disconnected_ClientForced("Mobile_Disconnected_ClientForced"),
    Mobile_Disconnected_Consultant("Mobile_Disconnected_Consultant"),
    Mobile_Disconnected_Technical("Mobile_Disconnected_Technical"),
    Mobile_Disconnected_Timeout("Mobile_Disconnected_Timeout"),
    Mobile_Initialization_Failed("Mobile_Initialization_Failed"),
    Mobile_Initialization_Failed_Title("Mobile_Initialization_Failed_Title"),
    RoutingConsultantUnavailable("RoutingConsultantUnavailable"),
    RoutingInvalidConfiguration("RoutingInvalidConfiguration"),
    Waiting_Default("Waiting_Default");
    
    /**
     * The final id is set once per constant by the private constructor; no lookup from id back to
     * constant exists, so callers compare against getId.
     */
    private final String id;

    private InteractionStatusCodeKeys(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }
}
