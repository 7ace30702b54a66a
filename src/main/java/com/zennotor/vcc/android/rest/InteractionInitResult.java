/*
 * Holds the outcome of starting an interaction: a summary status and status code, an estimated
 * connection time, the workgroup and topic, whether video ad playback is on, routed participants
 * data and the marketing agreement type. Every field can be null, including the boxed Long and
 * Boolean, and the accessors store and return values unchanged with no validation.
 */
package com.zennotor.vcc.android.rest;

public class InteractionInitResult {

    public String getConversationTopic() {
        return ConversationTopic;
    }

    public Long getEstimatedConnectionTimeMs() {
        return EstimatedConnectionTimeMs;
    }

    public Boolean getIsVideoAdPlaybackEnabled() {
        return IsVideoAdPlaybackEnabled;
    }

    public MarketingAgreementType getMarketingType() {
        return MarketingType;
    }

    public RoutedInteractionParticipantsDataDTO getParticipantsData() {
        return ParticipantsData;
    }

    public InteractionSummaryStatus getStatus() {
        return Status;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public String getWorkgroupName() {
        return WorkgroupName;
    }

    public void setConversationTopic(String conversationTopic) {
        ConversationTopic = conversationTopic;
    }

    public void setEstimatedConnectionTimeMs(Long estimatedConnectionTimeMs) {
        EstimatedConnectionTimeMs = estimatedConnectionTimeMs;
    }

    public void setIsVideoAdPlaybackEnabled(Boolean isVideoAdPlaybackEnabled) {
        IsVideoAdPlaybackEnabled = isVideoAdPlaybackEnabled;
    }

    public void setMarketingType(MarketingAgreementType marketingType) {
        MarketingType = marketingType;
    }

    public void setParticipantsData(RoutedInteractionParticipantsDataDTO participantsData) {
        ParticipantsData = participantsData;
    }

    public void setStatus(InteractionSummaryStatus status) {
        Status = status;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public void setWorkgroupName(String workgroupName) {
        WorkgroupName = workgroupName;
    }

    /**
     * Status is an InteractionSummaryStatus constant, while StatusCode is a separate free-text
     * string; the class never sets one from the other, so the two can disagree.
     */
    private InteractionSummaryStatus Status;
    /**
     * A boxed Long whose name marks it as milliseconds; null means no estimate, and unboxing it to
     * long then throws NullPointerException.
     */
    private Long EstimatedConnectionTimeMs;
    private String StatusCode;
    private String WorkgroupName;
    private String ConversationTopic;
    /**
     * The getter keeps the Is prefix in its name, getIsVideoAdPlaybackEnabled, and a null value
     * here is neither true nor false.
     */
    private Boolean IsVideoAdPlaybackEnabled;
    private RoutedInteractionParticipantsDataDTO ParticipantsData;
    private MarketingAgreementType MarketingType;


    @Override
    public String toString() {
        return "InteractionInitResult: [Status: " + Status + ", EstimatedConnectionTimeMs: " + EstimatedConnectionTimeMs +
                ", StatusCode: " + StatusCode + ", WorkgroupName: " + WorkgroupName + ", ConversationTopic: " +
                ConversationTopic + ", IsVideoAdPlaybackEnabled: " + IsVideoAdPlaybackEnabled + ", ParticipantsData: " +
                ParticipantsData + ", MarketingType: " + MarketingType + "]";
    }

}
