/*
 * Enumerates the actions an interaction callback can carry and pairs each constant with the string
 * that getId returns. Each id repeats the constant's name letter for letter except
 * RequestAuthentication, whose id is AuthenticateClient. For that one constant the Java name and
 * the string differ, so looking up a constant from an id cannot rely on valueOf alone and needs a
 * scan of values() comparing getId.
 */
package com.zennotor.vcc.shared.communication.callback;

public enum InteractionCallbackAction
{
    /**
     * Declaration order fixes ordinal() and the order of values(). The list is alphabetical only
     * in stretches, since the Olp, MivoZa and BraviNo groups sit out of sequence, so no code
     * should assume sorted order. Inserting a constant shifts the ordinal of every later one but
     * leaves every id unchanged.
     */
    AbortOlpWithMoneyTransferClientAgreement("AbortOlpWithMoneyTransferClientAgreement"),
    AdvancedCobrowsingCancel("AdvancedCobrowsingCancel"),
    AdvancedCobrowsingConfirm("AdvancedCobrowsingConfirm"),
    AdvancedCobrowsingReady("AdvancedCobrowsingReady"),
    AdvancedCobrowsingUnavailable("AdvancedCobrowsingUnavailable"),
    AgentGuestJoiningReady("AgentGuestJoiningReady"),
    AuthenticationTimeout("AuthenticationTimeout"),
    AuthorizationTimeout("AuthorizationTimeout"),
    BeginMivoZa("BeginMivoZa"),
    CancelOlpProcessByAgent("CancelOlpProcessByAgent"),
    CancelMivoZaPhoto("CancelMivoZaPhoto"),
    CancelMivoZaShowClientData("CancelMivoZaShowClientData"),
    CancelReleaseAdvancedCobrowsing("CancelReleaseAdvancedCobrowsing"),
    ChangeClientWindowState("ChangeClientWindowState"),
    ChangeInteractionType("ChangeInteractionType"),
    /**
     * The id copies the constant name exactly, spelling included; changing one without the other
     * breaks the name-equals-id pattern that holds everywhere except RequestAuthentication.
     */
    ChatMessegeDelivered("ChatMessegeDelivered"),
    ClientAgreementMivoZa("ClientAgreementMivoZa"),
    ClientAgreementToAbortOlpWithTransfer("ClientAgreementToAbortOlpWithTransfer"),
    ClientChatVisibilityChanged("ClientChatVisibilityChanged"),
    ClientFileDownloaded("ClientFileDownloaded"),
    ClientMediaEngineChanged("ClientMediaEngineChanged"),
    ClientRequestsUpgrade("ClientRequestsUpgrade"),
    ClientScreenSharingRequestStart("ClientScreenSharingRequestStart"),
    ClientScreenSharingRequestStop("ClientScreenSharingRequestStop"),
    /**
     * As above, the id string keeps the same spelling as the constant, so both must be edited
     * together or not at all.
     */
    ClientScreenSharingSesitiveDataInfo("ClientScreenSharingSesitiveDataInfo"),
    ClientScreenSharingStartNotificationChanged("ClientScreenSharingStartNotificationChanged"),
    ClientScreenSharingStatusChanged("ClientScreenSharingStatusChanged"),
    ClientSharingAgentRevokeStart("ClientSharingAgentRevokeStart"),
    ClientWindowStateChanged("ClientWindowStateChanged"),
    CloseAdvancedCobrowsing("CloseAdvancedCobrowsing"),
    CobrowsingUnavailable("CobrowsingUnavailable"),
    CommunicationChannelIssues("CommunicationChannelIssues"),
    ConfirmBanExecution("ConfirmBanExecution"),
    CrmSimpleIntegrationCustomerCrmIdReady("CrmSimpleIntegrationCustomerCrmIdReady"),
    CustomerPartyInactive("CustomerPartyInactive"),
    CustomerPartyInitialized("CustomerPartyInitialized"),
    CustomerPartyOffline("CustomerPartyOffline"),
    CustomerPartyOnline("CustomerPartyOnline"),
    CustomerReadyToUpgrade("CustomerReadyToUpgrade"),
    DecisionOnInteractionTypeChangePermission("DecisionOnInteractionTypeChangePermission"),
    DecisionOnMivoZaPermission("DecisionOnMivoZaPermission"),
    DisplayHint("DisplayHint"),
    DisplaySurvey("DisplaySurvey"),
    DocumentSigningRejectedNotification("DocumentSigningRejectedNotification"),
    DocuSignFileSignedAndReady("DocuSignFileSignedAndReady"),
    DocuSignFileStatusChanged("DocuSignFileStatusChanged"),
    ExtendClientInactivity("ExtendClientInactivity"),
    ExtendKeepAliveRequest("ExtendKeepAliveRequest"),
    ExtendSession("ExtendSession"),
    FinishMivoZaProcess("FinishMivoZaProcess"),
    GeoLocationStatusChanged("GeoLocationStatusChanged"),
    GetClientDetailData("GetClientDetailData"),
    GetOcrData("GetOcrData"),
    InteractionBeginHold("InteractionBeginHold"),
    InteractionBeginTransfer("InteractionBeginTransfer"),
    InteractionClosing("InteractionClosing"),
    InteractionInitialized("InteractionInitialized"),
    InteractionOnHold("InteractionOnHold"),
    InteractionTransferRequested("InteractionTransferRequested"),
    KnowYourCustomerCompleteProcess("KnowYourCustomerCompleteProcess"),
    KnowYourCustomerCompleteStep("KnowYourCustomerCompleteStep"),
    KnowYourCustomerRunProcess("KnowYourCustomerRunProcess"),
    KnowYourCustomerRunStep("KnowYourCustomerRunStep"),
    KnowYourCustomerTakePhoto("KnowYourCustomerTakePhoto"),
    NotifyClientPhoneCall("NotifyClientPhoneCall"),
    NotifyClientPlayerReadiness("NotifyClientPlayerReadiness"),
    NotifyExternalSessionTerminated("NotifyExternalSessionTerminated"),
    NotifyInteractionToBeTerminated("NotifyInteractionToBeTerminated"),
    NotifyRoutingResult("NotifyRoutingResult"),
    NotifySessionExtendRequestSentToClient("NotifySessionExtendRequestSentToClient"),
    OlpDataSent("OlpDataSent"),
    OlpOtherVerificationsCompleted("OlpOtherVerificationsCompleted"),
    OlpSwitchCameras("OlpSwitchCameras"),
    /**
     * MivoZa constants are spread across the list, starting at BeginMivoZa and CancelMivoZaPhoto.
     * Search the whole enum before adding another one; a repeated constant name fails to compile,
     * but a repeated id string does not.
     */
    MivoZaDocumentSecurityResult("MivoZaDocumentSecurityResult"),
    MivoZaTechnicalInterruption("MivoZaTechnicalInterruption"),
    PerformMivoZaStep("PerformMivoZaStep"),
    /**
     * The id matches the name character for character, like its neighbours.
     */
    ProposalIdRecivedEvent("ProposalIdRecivedEvent"),
    ProvideAuthenticationData("ProvideAuthenticationData"),
    ReceiveClientTermsModel("ReceiveClientTermsModel"),
    RelayAuthenticationSummary("RelayAuthenticationSummary"),
    RelayChatMessage("RelayChatMessage"),
    RelayOperationAuthorizationSummary("RelayOperationAuthorizationSummary"),
    RelaySecondPartyClearTypingChatMessage("RelaySecondPartyClearTypingChatMessage"),
    RelaySecondPartyConfigurationChanged("RelaySecondPartyConfigurationChanged"),
    RelaySecondPartyIsTypingChatMessage("RelaySecondPartyIsTypingChatMessage"),
    RelaySecondPartyWarnedDueToInactivity("RelaySecondPartyWarnedDueToInactivity"),
    ReleaseAdvancedCobrowsing("ReleaseAdvancedCobrowsing"),
    ReleaseCobrowsing("ReleaseCobrowsing"),
    /**
     * This is the only constant whose id differs from its name: getId yields AuthenticateClient
     * while name() yields RequestAuthentication. Enum.valueOf with that id throws
     * IllegalArgumentException, because no constant carries that name.
     */
    RequestAuthentication("AuthenticateClient"),
    RequestBanExecution("RequestBanExecution"),
    RequestCustomerFileUpload("RequestCustomerFileUpload"),
    RequestDeviceAvailabilityCheck("RequestDeviceAvailabilityCheck"),
    RequestInteractionTypeChangePermission("RequestInteractionTypeChangePermission"),
    RequestKeyFrame("RequestKeyFrame"),
    RequestMediaStreamCutoff("RequestMediaStreamCutoff"),
    RequestMivoZaPermission("RequestMivoZaPermission"),
    RequestOperationAuthorization("RequestOperationAuthorization"),
    RequestVideoBitRateChange("RequestVideoBitRateChange"),
    RequestVideoChannelProbe("RequestVideoChannelProbe"),
    RequestVideoChannelRaise("RequestVideoChannelRaise"),
    RequestVideoResolutionChange("RequestVideoResolutionChange"),
    RoomActivePartiesCollectionChanged("RoomActivePartiesCollectionChanged"),
    SecureFileReady("SecureFileReady"),
    SecureFilesListReady("SecureFilesListReady"),
    /**
     * These three are placed among the S entries rather than under B; their ids equal their names
     * like the rest.
     */
    BraviNoDecision("BraviNoDecision"),
    BraviNoRequestStart("BraviNoRequestStart"),
    BraviNoStateChanged("BraviNoStateChanged"),
    SendAgreementOlpSession("SendAgreementOlpSession"),
    SendCallbackIntegrationMessage("SendCallbackIntegrationMessage"),
    SendCallbackIntegrationMessageResponse("SendCallbackIntegrationMessageResponse"),
    SendFileFinished("SendFileFinished"),
    SendFileStarted("SendFileStarted"),
    SendGenericIntegrationMessage("SendGenericIntegrationMessage"),
    SendGenericIntegrationMessageResponse("SendGenericIntegrationMessageResponse"),
    SendTermsToClient("SendTermsToClient"),
    SendWebRtcSignallingData("SendWebRtcSignallingData"),
    ShareOlpClientData("ShareOlpClientData"),
    StartConference("StartConference"),
    SystemNotificationSent("SystemNotificationSent"),
    TakeMivoZaPhoto("TakeMivoZaPhoto"),
    TermDataSend("TermDataSend"),
    /**
     * This is an ordinary constant; the enum has no fallback of its own, so any mapping of an
     * unrecognised string onto it has to be done by the caller.
     */
    UnsupportedMessageType("UnsupportedMessageType"),
    UpgradeFailed("UpgradeFailed"),
    UploadFileFinished("UploadFileFinished"),
    UploadFileStarted("UploadFileStarted"),
    WhatsAppSendTemplateChatMessage("WhatsAppSendTemplateChatMessage"),
    /**
     * The semicolon after the last constant is required because a field and constructor follow;
     * adding a constant at the end means moving it.
     */
    WhatsAppTimeLeftToAnswer("WhatsAppTimeLeftToAnswer");

    /**
     * Holds the string given to the constructor; being final, each constant's id is fixed once the
     * enum class initialises. Nothing enforces uniqueness, so a new entry's string has to be
     * checked against the existing ones by hand.
     */
    private final String id;

    /**
     * Enum constructors are implicitly private, so the constants above are the only possible ids.
     */
    InteractionCallbackAction(String id)
    {
        this.id = id;
    }

    /**
     * Returns the stored id rather than name(); the two agree for every constant except
     * RequestAuthentication.
     */
    public String getId()
    {
        return id;
    }
}
