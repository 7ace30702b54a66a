/*
 * Carries a summary of an interaction's state as one mutable bean: the interaction and party, a
 * status with its message code, title and text, transfer and chatbot-redirection details, client
 * network, media and system information, feature lists and chat data. Every field is a reference
 * type, so any may be null, and no setter validates, copies or relates its input to other fields.
 * toString gathers all fields into one line, rendering the three arrays through Arrays.toString so
 * their elements appear.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class InteractionSummaryDTO {
    /**
     * This field has the same name as its type, and inside this class a bare ChatMessageDto in an
     * expression resolves to the field, not the type, so static members of that type need a fully
     * qualified name. SensitiveMessagesRegexPatterns below follows the same pattern.
     */
    private ChatMessageDto ChatMessageDto;
    private ClientMediaEngine ClientMediaEngine;
    /**
     * This is a boxed Integer, so null stands for no result; unboxing null throws
     * NullPointerException.
     */
    private Integer ClientNetworkSpeedTestResultKbps;
    private ClientSystemInfoDTO ClientSystemInfo;
    private ClientTechInformation ClientTechInformation;
    /**
     * The two feature arrays and RedirectionInfo are stored and returned as the same references,
     * so a caller that changes an element after set or get changes this object too. Null and empty
     * arrays are both accepted.
     */
    private ClientFeature[] ClientUnsupportedFeatures;
    private BusinessFeature[] DisabledBusinessFeatures;
    private InteractionDTO Interaction;
    /**
     * The Boolean flags below are boxed and start null, so each has three states (true, false and
     * unset); readers should test with Boolean.TRUE.equals rather than unboxing.
     */
    private Boolean IsChatbotRedirected;
    private Boolean IsRawTCPConnectionAvailable;
    private Boolean IsTransferred;
    private Boolean IsVideoTransmitted;
    /**
     * LanguageCode, MessageTitle and MessageText are stored exactly as given, with no check on
     * format or length.
     */
    private String LanguageCode;
    private String MessageText;
    private String MessageTitle;
    private PartyDTO Party;
    private Boolean PartyDisconnected;
    private String[] RedirectionInfo;
    private String ReplacedAgent;
    private SensitiveMessagesRegexPatterns SensitiveMessagesRegexPatterns;
    /**
     * InteractionSummaryStatus has only OK and Error; a null Status means the field was never set,
     * which differs from either.
     */
    private InteractionSummaryStatus Status;
    /**
     * This is a plain string kept apart from Status; nothing here ties it to InteractionStatusCode
     * or InteractionStatusCodeKeys, so its values are not checked against either enum.
     */
    private String StatusMessageCode;
    /**
     * SubjectIdOriginal and SubjectIdAfterTransfer are independent fields; nothing here requires
     * IsTransferred to be true when the after-transfer id is set.
     */
    private String SubjectIdAfterTransfer;
    private String SubjectIdOriginal;
    private String ThematicGroupKey;
    private String TriggerMessage;
    /**
     * Nested objects such as TunnelingAvailability and ClientTechInformation are held by
     * reference, so later changes to them show through this summary.
     */
    private HttpTunnelingServerAvailability TunnelingAvailability;
    private String WebId;

    /**
     * Each getter returns the stored reference directly, including arrays and nested objects, and
     * returns null for any field that was never set.
     */
    public ChatMessageDto getChatMessageDto() {
        return this.ChatMessageDto;
    }

    public ClientMediaEngine getClientMediaEngine() {
        return this.ClientMediaEngine;
    }

    public Integer getClientNetworkSpeedTestResultKbps() {
        return this.ClientNetworkSpeedTestResultKbps;
    }

    public ClientSystemInfoDTO getClientSystemInfo() {
        return this.ClientSystemInfo;
    }

    public ClientTechInformation getClientTechInformation() {
        return this.ClientTechInformation;
    }

    public ClientFeature[] getClientUnsupportedFeatures() {
        return this.ClientUnsupportedFeatures;
    }

    public BusinessFeature[] getDisabledBusinessFeatures() {
        return this.DisabledBusinessFeatures;
    }

    public InteractionDTO getInteraction() {
        return this.Interaction;
    }

    public Boolean getIsChatbotRedirected() {
        return this.IsChatbotRedirected;
    }

    public Boolean getIsRawTCPConnectionAvailable() {
        return this.IsRawTCPConnectionAvailable;
    }

    public Boolean getIsTransferred() {
        return this.IsTransferred;
    }

    public Boolean getIsVideoTransmitted() {
        return this.IsVideoTransmitted;
    }

    public String getLanguageCode() {
        return this.LanguageCode;
    }

    public String getMessageText() {
        return this.MessageText;
    }

    public String getMessageTitle() {
        return this.MessageTitle;
    }

    public PartyDTO getParty() {
        return this.Party;
    }

    public Boolean getPartyDisconnected() {
        return this.PartyDisconnected;
    }

    public String[] getRedirectionInfo() {
        return this.RedirectionInfo;
    }

    public String getReplacedAgent() {
        return this.ReplacedAgent;
    }

    public SensitiveMessagesRegexPatterns getSensitiveMessagesRegexPatterns() {
        return this.SensitiveMessagesRegexPatterns;
    }

    public InteractionSummaryStatus getStatus() {
        return this.Status;
    }

    public String getStatusMessageCode() {
        return this.StatusMessageCode;
    }

    public String getSubjectIdAfterTransfer() {
        return this.SubjectIdAfterTransfer;
    }

    public String getSubjectIdOriginal() {
        return this.SubjectIdOriginal;
    }

    public String getThematicGroupKey() {
        return this.ThematicGroupKey;
    }

    public String getTriggerMessage() {
        return this.TriggerMessage;
    }

    public HttpTunnelingServerAvailability getTunnelingAvailability() {
        return this.TunnelingAvailability;
    }

    public String getWebId() {
        return this.WebId;
    }

    /**
     * Setters replace a field unconditionally and accept null, so a later call overwrites an
     * earlier one and can clear a value.
     */
    public void setChatMessageDto(ChatMessageDto chatMessageDto) {
        this.ChatMessageDto = chatMessageDto;
    }

    public void setClientMediaEngine(ClientMediaEngine clientMediaEngine) {
        this.ClientMediaEngine = clientMediaEngine;
    }

    public void setClientNetworkSpeedTestResultKbps(Integer num) {
        this.ClientNetworkSpeedTestResultKbps = num;
    }

    public void setClientSystemInfo(ClientSystemInfoDTO clientSystemInfoDTO) {
        this.ClientSystemInfo = clientSystemInfoDTO;
    }

    public void setClientTechInformation(ClientTechInformation clientTechInformation) {
        this.ClientTechInformation = clientTechInformation;
    }

    public void setClientUnsupportedFeatures(ClientFeature[] clientFeatureArr) {
        this.ClientUnsupportedFeatures = clientFeatureArr;
    }

    public void setDisabledBusinessFeatures(BusinessFeature[] businessFeatureArr) {
        this.DisabledBusinessFeatures = businessFeatureArr;
    }

    public void setInteraction(InteractionDTO interactionDTO) {
        this.Interaction = interactionDTO;
    }

    public void setIsChatbotRedirected(Boolean bool) {
        this.IsChatbotRedirected = bool;
    }

    public void setIsRawTCPConnectionAvailable(Boolean bool) {
        this.IsRawTCPConnectionAvailable = bool;
    }

    public void setIsTransferred(Boolean bool) {
        this.IsTransferred = bool;
    }

    public void setIsVideoTransmitted(Boolean bool) {
        this.IsVideoTransmitted = bool;
    }

    public void setLanguageCode(String str) {
        this.LanguageCode = str;
    }

    public void setMessageText(String str) {
        this.MessageText = str;
    }

    public void setMessageTitle(String str) {
        this.MessageTitle = str;
    }

    public void setParty(PartyDTO partyDTO) {
        this.Party = partyDTO;
    }

    public void setPartyDisconnected(Boolean bool) {
        this.PartyDisconnected = bool;
    }

    public void setRedirectionInfo(String[] strArr) {
        this.RedirectionInfo = strArr;
    }

    public void setReplacedAgent(String str) {
        this.ReplacedAgent = str;
    }

    public void setSensitiveMessagesRegexPatterns(SensitiveMessagesRegexPatterns sensitiveMessagesRegexPatterns) {
        this.SensitiveMessagesRegexPatterns = sensitiveMessagesRegexPatterns;
    }

    public void setStatus(InteractionSummaryStatus interactionSummaryStatus) {
        this.Status = interactionSummaryStatus;
    }

    public void setStatusMessageCode(String str) {
        this.StatusMessageCode = str;
    }

    public void setSubjectIdAfterTransfer(String str) {
        this.SubjectIdAfterTransfer = str;
    }

    public void setSubjectIdOriginal(String str) {
        this.SubjectIdOriginal = str;
    }

    public void setThematicGroupKey(String str) {
        this.ThematicGroupKey = str;
    }

    public void setTriggerMessage(String str) {
        this.TriggerMessage = str;
    }

    public void setTunnelingAvailability(HttpTunnelingServerAvailability httpTunnelingServerAvailability) {
        this.TunnelingAvailability = httpTunnelingServerAvailability;
    }

    public void setWebId(String str) {
        this.WebId = str;
    }

    public String toString() {
        // Prints fields in an order that differs from declaration order, starting with Interaction
        // and ending with ChatMessageDto. Arrays.toString renders a null array as "null" and an
        // array of two strings as "[a, b]", while nested objects use their own toString.
        return "InteractionSummaryDTO: [Interaction: " + this.Interaction + ", Party: " + this.Party + ", IsTransferred: " + this.IsTransferred + ", IsChatbotRedirected: " + this.IsChatbotRedirected + ", StatusMessageCode: " + this.StatusMessageCode + ", MessageTitle: " + this.MessageTitle + ", MessageText: " + this.MessageText + ", Status: " + this.Status + ", IsRawTCPConnectionAvailable: " + this.IsRawTCPConnectionAvailable + ", ClientMediaEngine: " + this.ClientMediaEngine + ", IsVideoTransmitted: " + this.IsVideoTransmitted + ", ClientNetworkSpeedTestResultKbps: " + this.ClientNetworkSpeedTestResultKbps + ", PartyDisconnected: " + this.PartyDisconnected + ", TunnelingAvailability: " + this.TunnelingAvailability + ", ThematicGroupKey: " + this.ThematicGroupKey + ", ClientTechInformation: " + this.ClientTechInformation + ", ClientSystemInfo: " + this.ClientSystemInfo + ", SubjectIdAfterTransfer: " + this.SubjectIdAfterTransfer + ", SubjectIdOriginal: " + this.SubjectIdOriginal + ", WebId: " + this.WebId + ", TriggerMessage: " + this.TriggerMessage + ", LanguageCode: " + this.LanguageCode + ", DisabledBusinessFeatures: " + Arrays.toString(this.DisabledBusinessFeatures) + ", ClientUnsupportedFeatures: " + Arrays.toString(this.ClientUnsupportedFeatures) + ", RedirectionInfo: " + Arrays.toString(this.RedirectionInfo) + ", ReplacedAgent: " + this.ReplacedAgent + ", SensitiveMessagesRegexPatterns: " + this.SensitiveMessagesRegexPatterns + ", ChatMessageDto: " + this.ChatMessageDto + "]";
    }
}
