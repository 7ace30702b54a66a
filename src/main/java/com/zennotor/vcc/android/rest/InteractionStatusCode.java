/*
 * Lists the status codes an interaction can end or fail with, covering agent errors, many
 * disconnection causes, initialization and invitation-timing failures, routing problems and
 * teardown. Each constant carries a string id fixed at construction, and for all but one constant
 * that id equals the constant's name. Nothing here maps an id back to a constant, so code that
 * parses ids must compare against getId rather than rely on name() or Enum.valueOf.
 */
package com.zennotor.vcc.android.rest;

public enum InteractionStatusCode {
    /**
     * ordinal() follows declaration order, so inserting or reordering constants changes the
     * ordinals of those that follow, while each string id stays stable.
     */
    Agent_Bussy("Agent_Bussy"),
    Agent_Error("Agent_Error"),
    Communication_Failed("Communication_Failed"),
    Customer_AuthenticationFailed("Customer_AuthenticationFailed"),
    Customer_OperationAuthorizationFailed("Customer_OperationAuthorizationFailed"),
    Disconnected_AgentAbandoned("Disconnected_AgentAbandoned"),
    Disconnected_ClientForced("Disconnected_ClientForced"),
    Disconnected_ClientInactivity("Disconnected_ClientInactivity"),
    Disconnected_Consultant("Disconnected_Consultant"),
    Disconnected_ConsultantInactivity("Disconnected_ConsultantInactivity"),
    Disconnected_ExternalRouting("Disconnected_ExternalRouting"),
    Disconnected_MaximumInteractionLifetime_ContinuousChat("Disconnected_MaximumInteractionLifetime_ContinuousChat"),
    Disconnected_MaximumInteractionLifetime_NonContinuousChat("Disconnected_MaximumInteractionLifetime_NonContinuousChat"),
    Disconnected_MSLimit("Disconnected_MSLimit"),
    Disconnected_NewEngagementTabSwitch("Disconnected_NewEngagementTabSwitch"),
    Disconnected_PhoneAgent("Disconnected_PhoneAgent"),
    Disconnected_RedirectionTargetNotSet("Disconnected_RedirectionTargetNotSet"),
    Disconnected_SecondInteraction("Disconnected_SecondInteraction"),
    Disconnected_ServerShutdown("Disconnected_ServerShutdown"),
    Disconnected_SessionExpiration("Disconnected_SessionExpiration"),
    Disconnected_SourceInteractionDisconnected("Disconnected_SourceInteractionDisconnected"),
    Disconnected_SwitchToSecureBankChannel("Disconnected_SwitchToSecureBankChannel"),
    Disconnected_Technical("Disconnected_Technical"),
    Disconnected_Technical_AgentConnectionIssues("Disconnected_Technical_AgentConnectionIssues"),
    Disconnected_Technical_ChatbotForced("Disconnected_Technical_ChatbotForced"),
    Disconnected_Technical_ClientApplicationShutDownInBackground("Disconnected_Technical_ClientApplicationShutDownInBackground"),
    Disconnected_Technical_ClientConnectionIssues("Disconnected_Technical_ClientConnectionIssues"),
    Disconnected_Technical_ServiceInvocationFailed("Disconnected_Technical_ServiceInvocationFailed"),
    Disconnected_Technical_TransferFailed("Disconnected_Technical_TransferFailed"),
    Disconnected_Timeout("Disconnected_Timeout"),
    Disconnected_Timeout_ContinuousChat("Disconnected_Timeout_ContinuousChat"),
    /**
     * This is the one constant whose id differs from its name: name() gives "EkycTimeout" but
     * getId() gives "Disconnected_EkycTimeout", so Enum.valueOf on that id throws
     * IllegalArgumentException.
     */
    EkycTimeout("Disconnected_EkycTimeout"),
    Initialization_CustomerInteractionExists("Initialization_CustomerInteractionExists"),
    Initialization_Failed("Initialization_Failed"),
    InvitationCallAfterReservedTime("InvitationCallAfterReservedTime"),
    InvitationCallAlreadyEstablished("InvitationCallAlreadyEstablished"),
    InvitationCallBeforeReservedTime("InvitationCallBeforeReservedTime"),
    InvitationInvalidToken("InvitationInvalidToken"),
    Response_Error("Response_Error"),
    RoutingConsultantUnavailable("RoutingConsultantUnavailable"),
    RoutingInvalidConfiguration("RoutingInvalidConfiguration"),
    Teardown("Teardown"),
    Transfer_Failed("Transfer_Failed"),
    Waiting_Default("Waiting_Default"),
    WebApiUpgradeFailed("WebApiUpgradeFailed");
    
    /**
     * The id is final and set once per constant, so it cannot change after class initialization.
     */
    private final String id;

    private InteractionStatusCode(String id) {
        this.id = id;
    }

    /**
     * Returns the stored id; for Agent_Bussy it returns "Agent_Bussy" and for EkycTimeout it
     * returns "Disconnected_EkycTimeout".
     */
    public String getId() {
        return this.id;
    }
}
