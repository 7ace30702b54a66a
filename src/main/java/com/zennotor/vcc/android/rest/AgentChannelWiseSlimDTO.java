/*
 * Holds one row of per-agent contact-centre report figures, split by video, audio and chat
 * channel, as a mutable bean of boxed numbers, strings and a date. Every value enters through a
 * setter and leaves through the matching getter unchanged: nothing is computed, validated or
 * cross-checked inside the class, so averages, totals and counts stay exactly as the caller
 * supplied them. The only logic is toString, which renders every field, with null shown as null,
 * and then appends the ReportWebBaseSlimDto text of the inherited part inside a trailing bracket
 * pair.
 */
package com.zennotor.vcc.android.rest;

import java.util.Date;

/**
 * No constructor is declared, so the implicit no-argument one runs the ReportWebBaseSlimDto
 * constructor and leaves every field here null until a setter is called. Adding a field means
 * adding its getter, its setter and its entry in toString by hand, because nothing iterates over
 * the fields.
 */
public class AgentChannelWiseSlimDTO extends ReportWebBaseSlimDto {
    /**
     * These three averages of automatic after-call work are stored directly, not derived from the
     * AutoACW totals further down, so the two groups can disagree if callers fill them from
     * different sources.
     */
    private Double AvgAutoVideoACWTime;
    private Double AvgAutoAudioACWTime;
    private Double AvgAutoChatACWTime;
    /**
     * Talk-time totals per channel. Like every Double here they may be null, and a caller that
     * unboxes one into a primitive double gets a NullPointerException when it was never set.
     */
    private Double ACDVideoTalkTime;
    private Double ACDAudioTalkTime;
    private Double ACDChatTalkTime;
    /**
     * Totals of automatic after-call work per channel. The class never divides these by a call
     * count; if a caller sets AutoACWChatTime to 90.0 and never sets AvgAutoChatACWTime, the
     * average stays null.
     */
    private Double AutoACWVideoTime;
    private Double AutoACWAudioTime;
    private Double AutoACWChatTime;
    /**
     * Hold counts are typed Double, not Integer, so a fractional value such as 2.5 is accepted and
     * printed as is; nothing rounds it.
     */
    private Double HeldVideoCalls;
    private Double HeldAudioCalls;
    private Double HeldChatCalls;
    /**
     * Hold-time totals per channel, kept independent of the held-call counts above.
     */
    private Double VideoHoldTime;
    private Double AudioHoldTime;
    private Double ChatHoldTime;
    /**
     * Average hold times are stored values; setting VideoHoldTime to 60.0 and HeldVideoCalls to
     * 3.0 does not make AvgVideoHoldTime 20.0.
     */
    private Double AvgVideoHoldTime;
    private Double AvgAudioHoldTime;
    private Double AvgChatHoldTime;
    /**
     * Per-channel upgrade counts, again boxed Double and nullable.
     */
    private Double UpgradedVideoCalls;
    private Double UpgradedAudioCalls;
    private Double UpgradedChatCalls;
    /**
     * State-duration figures for the agent. No rule ties them together: the class does not check
     * that AvailTime, IdleTime, OccupiedTime, AUXTime and NotAvailable add up to LoggedInTime, or
     * that any of them is non-negative.
     */
    private Double AvailTime;
    private Double IdleTime;
    private Double OccupiedTime;
    private Double LoggedInTime;
    private Double AUXTime;
    private Double NotAvailable;
    /**
     * Numbered reason-code durations run from 2 through 28, twenty-seven separate fields with no
     * field numbered 1. Each is its own field rather than an array element, so adding one means a
     * field, a getter, a setter and a toString entry.
     */
    private Double TimereasonCode2;
    private Double TimereasonCode3;
    private Double TimereasonCode4;
    private Double TimereasonCode5;
    private Double TimereasonCode6;
    private Double TimereasonCode7;
    private Double TimereasonCode8;
    private Double TimereasonCode9;
    private Double TimereasonCode10;
    private Double TimereasonCode11;
    private Double TimereasonCode12;
    private Double TimereasonCode13;
    private Double TimereasonCode14;
    private Double TimereasonCode15;
    private Double TimereasonCode16;
    private Double TimereasonCode17;
    private Double TimereasonCode18;
    private Double TimereasonCode19;
    private Double TimereasonCode20;
    private Double TimereasonCode21;
    private Double TimereasonCode22;
    private Double TimereasonCode23;
    private Double TimereasonCode24;
    private Double TimereasonCode25;
    private Double TimereasonCode26;
    private Double TimereasonCode27;
    private Double TimereasonCode28;
    /**
     * Two more duration-style figures, each stored and returned without any link to the
     * reason-code fields above.
     */
    private Double OnLeave;
    private Double TechnicalAux;
    /**
     * Ten numbered short-call buckets, ShortCallsWithinPeriod1 through ShortCallsWithinPeriod10;
     * the class holds no period lengths, so their meaning comes entirely from whoever fills them.
     */
    private Double ShortCallsWithinPeriod1;
    private Double ShortCallsWithinPeriod2;
    private Double ShortCallsWithinPeriod3;
    private Double ShortCallsWithinPeriod4;
    private Double ShortCallsWithinPeriod5;
    private Double ShortCallsWithinPeriod6;
    private Double ShortCallsWithinPeriod7;
    private Double ShortCallsWithinPeriod8;
    private Double ShortCallsWithinPeriod9;
    private Double ShortCallsWithinPeriod10;
    /**
     * Disconnect counts by side, stored as Double like the other counts.
     */
    private Double AgentDisconnectCount;
    private Double ClientDisconnectCount;
    /**
     * Transfer counts by destination type; nothing checks them against the offered or answered
     * counts.
     */
    private Double TransferredToWorkgroup;
    private Double TransferredToDirectAgent;
    /**
     * Stored response-time averages; see the totals and counts below, which the class never
     * combines into these.
     */
    private Double AvgAgentResponseTime;
    private Double AvgClientResponseTime;
    /**
     * Counts of interactions with no response from each side.
     */
    private Double AgentNoResponseInteractionsCount;
    private Double ClientNoResponseInteractionsCount;
    /**
     * Response-time totals and their counts are carried next to the averages without being
     * combined: with AgentResponseTime 120.0 and AgentResponseTimeCount 4.0, AvgAgentResponseTime
     * still holds whatever was set, not 30.0.
     */
    private Double AgentResponseTime;
    private Double AgentResponseTimeCount;
    private Double ClientResponseTime;
    private Double ClientResponseTimeCount;
    /**
     * One unsuffixed chat talk-time figure followed by five numbered ones, six fields in all.
     */
    private Double TIChatTalkTimeForConcurrent;
    private Double TIChatTalkTimeForConcurrent1;
    private Double TIChatTalkTimeForConcurrent2;
    private Double TIChatTalkTimeForConcurrent3;
    private Double TIChatTalkTimeForConcurrent4;
    private Double TIChatTalkTimeForConcurrent5;
    /**
     * No range is enforced on these, so whether PercentConcurrentChatCalls is on a 0 to 1 or 0 to
     * 100 scale is up to the code that sets it.
     */
    private Double AverageChatSessionCount;
    private Double PercentConcurrentChatCalls;
    /**
     * The only Integer-typed metric in the class; toString prints it the same way as the Doubles,
     * and a null value prints as null.
     */
    private Integer RedirectedSum;
    /**
     * Plain strings with no trimming or format check; empty and null are both accepted.
     */
    private String SupervisorLogin;
    private String SupervisorName;
    /**
     * Stored as Double like the other counts.
     */
    private Double TotalResponsesByAgent;
    /**
     * Stored unchanged; toString prints this field first.
     */
    private String AgentName;
    /**
     * Stored average, not computed from the response totals above.
     */
    private Double AverageFirstResponseTime;
    /**
     * Per-channel abandoned counts, kept independent of the offered counts below.
     */
    private Double AbandonedVideoCalls;
    private Double AbandonedAudioCalls;
    private Double AbandonedChatCalls;
    /**
     * Offered counts per channel; the class does not check that answered plus abandoned equals
     * offered.
     */
    private Double VideoCallsOffered;
    private Double AudioCallsOffered;
    private Double ChatCallsOffered;
    /**
     * Stored average talk times; not derived from the ACD talk-time totals near the top.
     */
    private Double AvgVideoTalkTime;
    private Double AvgAudioTalkTime;
    private Double AvgChatTalkTime;
    /**
     * Stored average wait times per channel.
     */
    private Double AvgVideoWaitTime;
    private Double AvgAudioWaitTime;
    private Double AvgChatWaitTime;
    /**
     * Answered counts per channel, printed right after AgentName in toString.
     */
    private Double ACDVideoAnsweredChannelCalls;
    private Double ACDAudioAnsweredChannelCalls;
    private Double ACDChatAnsweredChannelCalls;
    /**
     * java.util.Date is mutable and is held by reference: the setter and getter pass the same
     * object, so changing it elsewhere changes this field too.
     */
    private Date DateStarting;
    /**
     * Kept separately from DateStarting; neither setter updates the other, so the two can describe
     * different moments.
     */
    private String DateStartingString;
    /**
     * Free-form text with no parsing or format check.
     */
    private String Time;

    /**
     * Getters appear in plain string order of their names, in which capital letters sort before
     * lowercase, so getACD… and getAUXTime come before getAbandoned…, and numbered getters run 1,
     * 10, 2. Each returns the field as is, null included.
     */
    public Double getACDAudioAnsweredChannelCalls() {
        return this.ACDAudioAnsweredChannelCalls;
    }

    public Double getACDAudioTalkTime() {
        return this.ACDAudioTalkTime;
    }

    public Double getACDChatAnsweredChannelCalls() {
        return this.ACDChatAnsweredChannelCalls;
    }

    public Double getACDChatTalkTime() {
        return this.ACDChatTalkTime;
    }

    public Double getACDVideoAnsweredChannelCalls() {
        return this.ACDVideoAnsweredChannelCalls;
    }

    public Double getACDVideoTalkTime() {
        return this.ACDVideoTalkTime;
    }

    /**
     * Because the property part of this name begins with two capitals, standard JavaBeans
     * introspection keeps it as AUXTime, whereas a name such as getAvailTime yields the property
     * availTime; renaming a getter changes the property name that bean-based tools see.
     */
    public Double getAUXTime() {
        return this.AUXTime;
    }

    public Double getAbandonedAudioCalls() {
        return this.AbandonedAudioCalls;
    }

    public Double getAbandonedChatCalls() {
        return this.AbandonedChatCalls;
    }

    public Double getAbandonedVideoCalls() {
        return this.AbandonedVideoCalls;
    }

    public Double getAgentDisconnectCount() {
        return this.AgentDisconnectCount;
    }

    public String getAgentName() {
        return this.AgentName;
    }

    public Double getAgentNoResponseInteractionsCount() {
        return this.AgentNoResponseInteractionsCount;
    }

    public Double getAgentResponseTime() {
        return this.AgentResponseTime;
    }

    public Double getAgentResponseTimeCount() {
        return this.AgentResponseTimeCount;
    }

    public Double getAudioCallsOffered() {
        return this.AudioCallsOffered;
    }

    public Double getAudioHoldTime() {
        return this.AudioHoldTime;
    }

    public Double getAutoACWAudioTime() {
        return this.AutoACWAudioTime;
    }

    public Double getAutoACWChatTime() {
        return this.AutoACWChatTime;
    }

    public Double getAutoACWVideoTime() {
        return this.AutoACWVideoTime;
    }

    public Double getAvailTime() {
        return this.AvailTime;
    }

    public Double getAverageChatSessionCount() {
        return this.AverageChatSessionCount;
    }

    public Double getAverageFirstResponseTime() {
        return this.AverageFirstResponseTime;
    }

    public Double getAvgAgentResponseTime() {
        return this.AvgAgentResponseTime;
    }

    public Double getAvgAudioHoldTime() {
        return this.AvgAudioHoldTime;
    }

    public Double getAvgAudioTalkTime() {
        return this.AvgAudioTalkTime;
    }

    public Double getAvgAudioWaitTime() {
        return this.AvgAudioWaitTime;
    }

    public Double getAvgAutoAudioACWTime() {
        return this.AvgAutoAudioACWTime;
    }

    public Double getAvgAutoChatACWTime() {
        return this.AvgAutoChatACWTime;
    }

    public Double getAvgAutoVideoACWTime() {
        return this.AvgAutoVideoACWTime;
    }

    public Double getAvgChatHoldTime() {
        return this.AvgChatHoldTime;
    }

    public Double getAvgChatTalkTime() {
        return this.AvgChatTalkTime;
    }

    public Double getAvgChatWaitTime() {
        return this.AvgChatWaitTime;
    }

    public Double getAvgClientResponseTime() {
        return this.AvgClientResponseTime;
    }

    public Double getAvgVideoHoldTime() {
        return this.AvgVideoHoldTime;
    }

    public Double getAvgVideoTalkTime() {
        return this.AvgVideoTalkTime;
    }

    public Double getAvgVideoWaitTime() {
        return this.AvgVideoWaitTime;
    }

    public Double getChatCallsOffered() {
        return this.ChatCallsOffered;
    }

    public Double getChatHoldTime() {
        return this.ChatHoldTime;
    }

    public Double getClientDisconnectCount() {
        return this.ClientDisconnectCount;
    }

    public Double getClientNoResponseInteractionsCount() {
        return this.ClientNoResponseInteractionsCount;
    }

    public Double getClientResponseTime() {
        return this.ClientResponseTime;
    }

    public Double getClientResponseTimeCount() {
        return this.ClientResponseTimeCount;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that changes it changes this
     * field.
     */
    public Date getDateStarting() {
        return this.DateStarting;
    }

    /**
     * Returns the stored text without deriving it from DateStarting.
     */
    public String getDateStartingString() {
        return this.DateStartingString;
    }

    public Double getHeldAudioCalls() {
        return this.HeldAudioCalls;
    }

    public Double getHeldChatCalls() {
        return this.HeldChatCalls;
    }

    public Double getHeldVideoCalls() {
        return this.HeldVideoCalls;
    }

    public Double getIdleTime() {
        return this.IdleTime;
    }

    public Double getLoggedInTime() {
        return this.LoggedInTime;
    }

    public Double getNotAvailable() {
        return this.NotAvailable;
    }

    public Double getOccupiedTime() {
        return this.OccupiedTime;
    }

    public Double getOnLeave() {
        return this.OnLeave;
    }

    public Double getPercentConcurrentChatCalls() {
        return this.PercentConcurrentChatCalls;
    }

    /**
     * Returns the boxed Integer; assigning the result to an int throws NullPointerException when
     * the field was never set.
     */
    public Integer getRedirectedSum() {
        return this.RedirectedSum;
    }

    /**
     * Numbered short-call getters follow string order, so getShortCallsWithinPeriod10 sits between
     * 1 and 2 rather than at the end.
     */
    public Double getShortCallsWithinPeriod1() {
        return this.ShortCallsWithinPeriod1;
    }

    public Double getShortCallsWithinPeriod10() {
        return this.ShortCallsWithinPeriod10;
    }

    public Double getShortCallsWithinPeriod2() {
        return this.ShortCallsWithinPeriod2;
    }

    public Double getShortCallsWithinPeriod3() {
        return this.ShortCallsWithinPeriod3;
    }

    public Double getShortCallsWithinPeriod4() {
        return this.ShortCallsWithinPeriod4;
    }

    public Double getShortCallsWithinPeriod5() {
        return this.ShortCallsWithinPeriod5;
    }

    public Double getShortCallsWithinPeriod6() {
        return this.ShortCallsWithinPeriod6;
    }

    public Double getShortCallsWithinPeriod7() {
        return this.ShortCallsWithinPeriod7;
    }

    public Double getShortCallsWithinPeriod8() {
        return this.ShortCallsWithinPeriod8;
    }

    public Double getShortCallsWithinPeriod9() {
        return this.ShortCallsWithinPeriod9;
    }

    public String getSupervisorLogin() {
        return this.SupervisorLogin;
    }

    public String getSupervisorName() {
        return this.SupervisorName;
    }

    /**
     * The unsuffixed chat talk-time getter precedes the numbered ones 1 to 5.
     */
    public Double getTIChatTalkTimeForConcurrent() {
        return this.TIChatTalkTimeForConcurrent;
    }

    public Double getTIChatTalkTimeForConcurrent1() {
        return this.TIChatTalkTimeForConcurrent1;
    }

    public Double getTIChatTalkTimeForConcurrent2() {
        return this.TIChatTalkTimeForConcurrent2;
    }

    public Double getTIChatTalkTimeForConcurrent3() {
        return this.TIChatTalkTimeForConcurrent3;
    }

    public Double getTIChatTalkTimeForConcurrent4() {
        return this.TIChatTalkTimeForConcurrent4;
    }

    public Double getTIChatTalkTimeForConcurrent5() {
        return this.TIChatTalkTimeForConcurrent5;
    }

    public Double getTechnicalAux() {
        return this.TechnicalAux;
    }

    /**
     * Returns the stored time text unchanged.
     */
    public String getTime() {
        return this.Time;
    }

    public Double getTimereasonCode10() {
        return this.TimereasonCode10;
    }

    public Double getTimereasonCode11() {
        return this.TimereasonCode11;
    }

    public Double getTimereasonCode12() {
        return this.TimereasonCode12;
    }

    public Double getTimereasonCode13() {
        return this.TimereasonCode13;
    }

    public Double getTimereasonCode14() {
        return this.TimereasonCode14;
    }

    public Double getTimereasonCode15() {
        return this.TimereasonCode15;
    }

    public Double getTimereasonCode16() {
        return this.TimereasonCode16;
    }

    public Double getTimereasonCode17() {
        return this.TimereasonCode17;
    }

    public Double getTimereasonCode18() {
        return this.TimereasonCode18;
    }

    public Double getTimereasonCode19() {
        return this.TimereasonCode19;
    }

    /**
     * String ordering places getTimereasonCode2 after getTimereasonCode19, and codes 3 to 9 after
     * 28.
     */
    public Double getTimereasonCode2() {
        return this.TimereasonCode2;
    }

    public Double getTimereasonCode20() {
        return this.TimereasonCode20;
    }

    public Double getTimereasonCode21() {
        return this.TimereasonCode21;
    }

    public Double getTimereasonCode22() {
        return this.TimereasonCode22;
    }

    public Double getTimereasonCode23() {
        return this.TimereasonCode23;
    }

    public Double getTimereasonCode24() {
        return this.TimereasonCode24;
    }

    public Double getTimereasonCode25() {
        return this.TimereasonCode25;
    }

    public Double getTimereasonCode26() {
        return this.TimereasonCode26;
    }

    public Double getTimereasonCode27() {
        return this.TimereasonCode27;
    }

    public Double getTimereasonCode28() {
        return this.TimereasonCode28;
    }

    public Double getTimereasonCode3() {
        return this.TimereasonCode3;
    }

    public Double getTimereasonCode4() {
        return this.TimereasonCode4;
    }

    public Double getTimereasonCode5() {
        return this.TimereasonCode5;
    }

    public Double getTimereasonCode6() {
        return this.TimereasonCode6;
    }

    public Double getTimereasonCode7() {
        return this.TimereasonCode7;
    }

    public Double getTimereasonCode8() {
        return this.TimereasonCode8;
    }

    public Double getTimereasonCode9() {
        return this.TimereasonCode9;
    }

    /**
     * Last group of getters in string order, ending with the Upgraded…, VideoCallsOffered and
     * VideoHoldTime figures.
     */
    public Double getTotalResponsesByAgent() {
        return this.TotalResponsesByAgent;
    }

    public Double getTransferredToDirectAgent() {
        return this.TransferredToDirectAgent;
    }

    public Double getTransferredToWorkgroup() {
        return this.TransferredToWorkgroup;
    }

    public Double getUpgradedAudioCalls() {
        return this.UpgradedAudioCalls;
    }

    public Double getUpgradedChatCalls() {
        return this.UpgradedChatCalls;
    }

    public Double getUpgradedVideoCalls() {
        return this.UpgradedVideoCalls;
    }

    public Double getVideoCallsOffered() {
        return this.VideoCallsOffered;
    }

    public Double getVideoHoldTime() {
        return this.VideoHoldTime;
    }

    /**
     * Setters follow the same string order as the getters. Each assigns its argument directly:
     * null, NaN, negative or very large values are all accepted without checks or conversion.
     */
    public void setACDAudioAnsweredChannelCalls(Double value) {
        this.ACDAudioAnsweredChannelCalls = value;
    }

    public void setACDAudioTalkTime(Double value) {
        this.ACDAudioTalkTime = value;
    }

    public void setACDChatAnsweredChannelCalls(Double value) {
        this.ACDChatAnsweredChannelCalls = value;
    }

    public void setACDChatTalkTime(Double value) {
        this.ACDChatTalkTime = value;
    }

    public void setACDVideoAnsweredChannelCalls(Double value) {
        this.ACDVideoAnsweredChannelCalls = value;
    }

    public void setACDVideoTalkTime(Double value) {
        this.ACDVideoTalkTime = value;
    }

    public void setAUXTime(Double value) {
        this.AUXTime = value;
    }

    public void setAbandonedAudioCalls(Double value) {
        this.AbandonedAudioCalls = value;
    }

    public void setAbandonedChatCalls(Double value) {
        this.AbandonedChatCalls = value;
    }

    public void setAbandonedVideoCalls(Double value) {
        this.AbandonedVideoCalls = value;
    }

    public void setAgentDisconnectCount(Double value) {
        this.AgentDisconnectCount = value;
    }

    /**
     * Stores the name as passed; null and empty strings are allowed.
     */
    public void setAgentName(String value) {
        this.AgentName = value;
    }

    public void setAgentNoResponseInteractionsCount(Double value) {
        this.AgentNoResponseInteractionsCount = value;
    }

    public void setAgentResponseTime(Double value) {
        this.AgentResponseTime = value;
    }

    public void setAgentResponseTimeCount(Double value) {
        this.AgentResponseTimeCount = value;
    }

    public void setAudioCallsOffered(Double value) {
        this.AudioCallsOffered = value;
    }

    public void setAudioHoldTime(Double value) {
        this.AudioHoldTime = value;
    }

    public void setAutoACWAudioTime(Double value) {
        this.AutoACWAudioTime = value;
    }

    public void setAutoACWChatTime(Double value) {
        this.AutoACWChatTime = value;
    }

    public void setAutoACWVideoTime(Double value) {
        this.AutoACWVideoTime = value;
    }

    public void setAvailTime(Double value) {
        this.AvailTime = value;
    }

    public void setAverageChatSessionCount(Double value) {
        this.AverageChatSessionCount = value;
    }

    public void setAverageFirstResponseTime(Double value) {
        this.AverageFirstResponseTime = value;
    }

    public void setAvgAgentResponseTime(Double value) {
        this.AvgAgentResponseTime = value;
    }

    public void setAvgAudioHoldTime(Double value) {
        this.AvgAudioHoldTime = value;
    }

    public void setAvgAudioTalkTime(Double value) {
        this.AvgAudioTalkTime = value;
    }

    public void setAvgAudioWaitTime(Double value) {
        this.AvgAudioWaitTime = value;
    }

    public void setAvgAutoAudioACWTime(Double value) {
        this.AvgAutoAudioACWTime = value;
    }

    public void setAvgAutoChatACWTime(Double value) {
        this.AvgAutoChatACWTime = value;
    }

    public void setAvgAutoVideoACWTime(Double value) {
        this.AvgAutoVideoACWTime = value;
    }

    public void setAvgChatHoldTime(Double value) {
        this.AvgChatHoldTime = value;
    }

    public void setAvgChatTalkTime(Double value) {
        this.AvgChatTalkTime = value;
    }

    public void setAvgChatWaitTime(Double value) {
        this.AvgChatWaitTime = value;
    }

    public void setAvgClientResponseTime(Double value) {
        this.AvgClientResponseTime = value;
    }

    public void setAvgVideoHoldTime(Double value) {
        this.AvgVideoHoldTime = value;
    }

    public void setAvgVideoTalkTime(Double value) {
        this.AvgVideoTalkTime = value;
    }

    public void setAvgVideoWaitTime(Double value) {
        this.AvgVideoWaitTime = value;
    }

    public void setChatCallsOffered(Double value) {
        this.ChatCallsOffered = value;
    }

    public void setChatHoldTime(Double value) {
        this.ChatHoldTime = value;
    }

    public void setClientDisconnectCount(Double value) {
        this.ClientDisconnectCount = value;
    }

    public void setClientNoResponseInteractionsCount(Double value) {
        this.ClientNoResponseInteractionsCount = value;
    }

    public void setClientResponseTime(Double value) {
        this.ClientResponseTime = value;
    }

    public void setClientResponseTimeCount(Double value) {
        this.ClientResponseTimeCount = value;
    }

    /**
     * Stores the caller's Date reference as is; later changes to that object show up here and in
     * toString.
     */
    public void setDateStarting(Date value) {
        this.DateStarting = value;
    }

    /**
     * Stores the text only; it is not parsed and does not update DateStarting.
     */
    public void setDateStartingString(String value) {
        this.DateStartingString = value;
    }

    public void setHeldAudioCalls(Double value) {
        this.HeldAudioCalls = value;
    }

    public void setHeldChatCalls(Double value) {
        this.HeldChatCalls = value;
    }

    public void setHeldVideoCalls(Double value) {
        this.HeldVideoCalls = value;
    }

    public void setIdleTime(Double value) {
        this.IdleTime = value;
    }

    public void setLoggedInTime(Double value) {
        this.LoggedInTime = value;
    }

    public void setNotAvailable(Double value) {
        this.NotAvailable = value;
    }

    public void setOccupiedTime(Double value) {
        this.OccupiedTime = value;
    }

    public void setOnLeave(Double value) {
        this.OnLeave = value;
    }

    public void setPercentConcurrentChatCalls(Double value) {
        this.PercentConcurrentChatCalls = value;
    }

    /**
     * Takes a boxed Integer, unlike the Double setters, so a Double value has to be converted by
     * the caller first.
     */
    public void setRedirectedSum(Integer value) {
        this.RedirectedSum = value;
    }

    public void setShortCallsWithinPeriod1(Double value) {
        this.ShortCallsWithinPeriod1 = value;
    }

    public void setShortCallsWithinPeriod10(Double value) {
        this.ShortCallsWithinPeriod10 = value;
    }

    public void setShortCallsWithinPeriod2(Double value) {
        this.ShortCallsWithinPeriod2 = value;
    }

    public void setShortCallsWithinPeriod3(Double value) {
        this.ShortCallsWithinPeriod3 = value;
    }

    public void setShortCallsWithinPeriod4(Double value) {
        this.ShortCallsWithinPeriod4 = value;
    }

    public void setShortCallsWithinPeriod5(Double value) {
        this.ShortCallsWithinPeriod5 = value;
    }

    public void setShortCallsWithinPeriod6(Double value) {
        this.ShortCallsWithinPeriod6 = value;
    }

    public void setShortCallsWithinPeriod7(Double value) {
        this.ShortCallsWithinPeriod7 = value;
    }

    public void setShortCallsWithinPeriod8(Double value) {
        this.ShortCallsWithinPeriod8 = value;
    }

    public void setShortCallsWithinPeriod9(Double value) {
        this.ShortCallsWithinPeriod9 = value;
    }

    /**
     * Supervisor fields are set independently; setting one does not fill or clear the other.
     */
    public void setSupervisorLogin(String value) {
        this.SupervisorLogin = value;
    }

    public void setSupervisorName(String value) {
        this.SupervisorName = value;
    }

    public void setTIChatTalkTimeForConcurrent(Double value) {
        this.TIChatTalkTimeForConcurrent = value;
    }

    public void setTIChatTalkTimeForConcurrent1(Double value) {
        this.TIChatTalkTimeForConcurrent1 = value;
    }

    public void setTIChatTalkTimeForConcurrent2(Double value) {
        this.TIChatTalkTimeForConcurrent2 = value;
    }

    public void setTIChatTalkTimeForConcurrent3(Double value) {
        this.TIChatTalkTimeForConcurrent3 = value;
    }

    public void setTIChatTalkTimeForConcurrent4(Double value) {
        this.TIChatTalkTimeForConcurrent4 = value;
    }

    public void setTIChatTalkTimeForConcurrent5(Double value) {
        this.TIChatTalkTimeForConcurrent5 = value;
    }

    public void setTechnicalAux(Double value) {
        this.TechnicalAux = value;
    }

    /**
     * Stores the time text unchanged.
     */
    public void setTime(String value) {
        this.Time = value;
    }

    public void setTimereasonCode10(Double value) {
        this.TimereasonCode10 = value;
    }

    public void setTimereasonCode11(Double value) {
        this.TimereasonCode11 = value;
    }

    public void setTimereasonCode12(Double value) {
        this.TimereasonCode12 = value;
    }

    public void setTimereasonCode13(Double value) {
        this.TimereasonCode13 = value;
    }

    public void setTimereasonCode14(Double value) {
        this.TimereasonCode14 = value;
    }

    public void setTimereasonCode15(Double value) {
        this.TimereasonCode15 = value;
    }

    public void setTimereasonCode16(Double value) {
        this.TimereasonCode16 = value;
    }

    public void setTimereasonCode17(Double value) {
        this.TimereasonCode17 = value;
    }

    public void setTimereasonCode18(Double value) {
        this.TimereasonCode18 = value;
    }

    public void setTimereasonCode19(Double value) {
        this.TimereasonCode19 = value;
    }

    /**
     * String ordering puts setTimereasonCode2 after setTimereasonCode19, matching the getters.
     */
    public void setTimereasonCode2(Double value) {
        this.TimereasonCode2 = value;
    }

    public void setTimereasonCode20(Double value) {
        this.TimereasonCode20 = value;
    }

    public void setTimereasonCode21(Double value) {
        this.TimereasonCode21 = value;
    }

    public void setTimereasonCode22(Double value) {
        this.TimereasonCode22 = value;
    }

    public void setTimereasonCode23(Double value) {
        this.TimereasonCode23 = value;
    }

    public void setTimereasonCode24(Double value) {
        this.TimereasonCode24 = value;
    }

    public void setTimereasonCode25(Double value) {
        this.TimereasonCode25 = value;
    }

    public void setTimereasonCode26(Double value) {
        this.TimereasonCode26 = value;
    }

    public void setTimereasonCode27(Double value) {
        this.TimereasonCode27 = value;
    }

    public void setTimereasonCode28(Double value) {
        this.TimereasonCode28 = value;
    }

    public void setTimereasonCode3(Double value) {
        this.TimereasonCode3 = value;
    }

    public void setTimereasonCode4(Double value) {
        this.TimereasonCode4 = value;
    }

    public void setTimereasonCode5(Double value) {
        this.TimereasonCode5 = value;
    }

    public void setTimereasonCode6(Double value) {
        this.TimereasonCode6 = value;
    }

    public void setTimereasonCode7(Double value) {
        this.TimereasonCode7 = value;
    }

    public void setTimereasonCode8(Double value) {
        this.TimereasonCode8 = value;
    }

    public void setTimereasonCode9(Double value) {
        this.TimereasonCode9 = value;
    }

    /**
     * Remaining setters in string order, through setVideoHoldTime at the end of the block.
     */
    public void setTotalResponsesByAgent(Double value) {
        this.TotalResponsesByAgent = value;
    }

    public void setTransferredToDirectAgent(Double value) {
        this.TransferredToDirectAgent = value;
    }

    public void setTransferredToWorkgroup(Double value) {
        this.TransferredToWorkgroup = value;
    }

    public void setUpgradedAudioCalls(Double value) {
        this.UpgradedAudioCalls = value;
    }

    public void setUpgradedChatCalls(Double value) {
        this.UpgradedChatCalls = value;
    }

    public void setUpgradedVideoCalls(Double value) {
        this.UpgradedVideoCalls = value;
    }

    public void setVideoCallsOffered(Double value) {
        this.VideoCallsOffered = value;
    }

    public void setVideoHoldTime(Double value) {
        this.VideoHoldTime = value;
    }

    /**
     * Renders every field declared here, followed by the text of ReportWebBaseSlimDto's own
     * toString, in an order grouped by report section rather than declaration order.
     */
    @Override
    public String toString() {
        // The buffer is local to this call, so the synchronization StringBuffer carries does not
        // change the output.
        StringBuffer strBuff = new StringBuffer();
        // StringBuffer.append(Object) writes null as the text null, so an instance with only
        // AgentName set to X begins AgentChannelWiseSlimDTO: [AgentName: X,
        // ACDVideoAnsweredChannelCalls: null and goes on the same way. DateStarting prints through
        // Date.toString, which uses the default time zone, while DateStartingString prints as
        // stored. The inherited text goes last, inside its own brackets, before the closing ]].
        strBuff.append("AgentChannelWiseSlimDTO: [AgentName: ").append(this.AgentName).append(", ACDVideoAnsweredChannelCalls: ").append(this.ACDVideoAnsweredChannelCalls).append(", ACDAudioAnsweredChannelCalls: ").append(this.ACDAudioAnsweredChannelCalls).append(", ACDChatAnsweredChannelCalls: ").append(this.ACDChatAnsweredChannelCalls).append(", AbandonedVideoCalls: ").append(this.AbandonedVideoCalls).append(", AbandonedAudioCalls: ").append(this.AbandonedAudioCalls).append(", AbandonedChatCalls: ").append(this.AbandonedChatCalls).append(", VideoCallsOffered: ").append(this.VideoCallsOffered).append(", AudioCallsOffered: ").append(this.AudioCallsOffered).append(", ChatCallsOffered: ").append(this.ChatCallsOffered).append(", AvgVideoTalkTime: ").append(this.AvgVideoTalkTime).append(", AvgAudioTalkTime: ").append(this.AvgAudioTalkTime).append(", AvgChatTalkTime: ").append(this.AvgChatTalkTime).append(", AvgVideoWaitTime: ").append(this.AvgVideoWaitTime).append(", AvgAudioWaitTime: ").append(this.AvgAudioWaitTime).append(", AvgChatWaitTime: ").append(this.AvgChatWaitTime).append(", AvgAutoVideoACWTime: ").append(this.AvgAutoVideoACWTime).append(", AvgAutoAudioACWTime: ").append(this.AvgAutoAudioACWTime).append(", AvgAutoChatACWTime: ").append(this.AvgAutoChatACWTime).append(", ACDVideoTalkTime: ").append(this.ACDVideoTalkTime).append(", ACDAudioTalkTime: ").append(this.ACDAudioTalkTime).append(", ACDChatTalkTime: ").append(this.ACDChatTalkTime).append(", AutoACWVideoTime: ").append(this.AutoACWVideoTime).append(", AutoACWAudioTime: ").append(this.AutoACWAudioTime).append(", AutoACWChatTime: ").append(this.AutoACWChatTime).append(", HeldVideoCalls: ").append(this.HeldVideoCalls).append(", HeldAudioCalls: ").append(this.HeldAudioCalls).append(", HeldChatCalls: ").append(this.HeldChatCalls).append(", VideoHoldTime: ").append(this.VideoHoldTime).append(", AudioHoldTime: ").append(this.AudioHoldTime).append(", ChatHoldTime: ").append(this.ChatHoldTime).append(", AvgVideoHoldTime: ").append(this.AvgVideoHoldTime).append(", AvgAudioHoldTime: ").append(this.AvgAudioHoldTime).append(", AvgChatHoldTime: ").append(this.AvgChatHoldTime).append(", UpgradedVideoCalls: ").append(this.UpgradedVideoCalls).append(", UpgradedAudioCalls: ").append(this.UpgradedAudioCalls).append(", UpgradedChatCalls: ").append(this.UpgradedChatCalls).append(", AvailTime: ").append(this.AvailTime).append(", IdleTime: ").append(this.IdleTime).append(", OccupiedTime: ").append(this.OccupiedTime).append(", LoggedInTime: ").append(this.LoggedInTime).append(", AUXTime: ").append(this.AUXTime).append(", NotAvailable: ").append(this.NotAvailable).append(", TimereasonCode2: ").append(this.TimereasonCode2).append(", TimereasonCode3: ").append(this.TimereasonCode3).append(", TimereasonCode4: ").append(this.TimereasonCode4).append(", TimereasonCode5: ").append(this.TimereasonCode5).append(", TimereasonCode6: ").append(this.TimereasonCode6).append(", TimereasonCode7: ").append(this.TimereasonCode7).append(", TimereasonCode8: ").append(this.TimereasonCode8).append(", TimereasonCode9: ").append(this.TimereasonCode9).append(", TimereasonCode10: ").append(this.TimereasonCode10).append(", TimereasonCode11: ").append(this.TimereasonCode11).append(", TimereasonCode12: ").append(this.TimereasonCode12).append(", TimereasonCode13: ").append(this.TimereasonCode13).append(", TimereasonCode14: ").append(this.TimereasonCode14).append(", TimereasonCode15: ").append(this.TimereasonCode15).append(", TimereasonCode16: ").append(this.TimereasonCode16).append(", TimereasonCode17: ").append(this.TimereasonCode17).append(", TimereasonCode18: ").append(this.TimereasonCode18).append(", TimereasonCode19: ").append(this.TimereasonCode19).append(", TimereasonCode20: ").append(this.TimereasonCode20).append(", TimereasonCode21: ").append(this.TimereasonCode21).append(", TimereasonCode22: ").append(this.TimereasonCode22).append(", TimereasonCode23: ").append(this.TimereasonCode23).append(", TimereasonCode24: ").append(this.TimereasonCode24).append(", TimereasonCode25: ").append(this.TimereasonCode25).append(", TimereasonCode26: ").append(this.TimereasonCode26).append(", TimereasonCode27: ").append(this.TimereasonCode27).append(", TimereasonCode28: ").append(this.TimereasonCode28).append(", OnLeave: ").append(this.OnLeave).append(", TechnicalAux: ").append(this.TechnicalAux).append(", ShortCallsWithinPeriod1: ").append(this.ShortCallsWithinPeriod1).append(", ShortCallsWithinPeriod2: ").append(this.ShortCallsWithinPeriod2).append(", ShortCallsWithinPeriod3: ").append(this.ShortCallsWithinPeriod3).append(", ShortCallsWithinPeriod4: ").append(this.ShortCallsWithinPeriod4).append(", ShortCallsWithinPeriod5: ").append(this.ShortCallsWithinPeriod5).append(", ShortCallsWithinPeriod6: ").append(this.ShortCallsWithinPeriod6).append(", ShortCallsWithinPeriod7: ").append(this.ShortCallsWithinPeriod7).append(", ShortCallsWithinPeriod8: ").append(this.ShortCallsWithinPeriod8).append(", ShortCallsWithinPeriod9: ").append(this.ShortCallsWithinPeriod9).append(", ShortCallsWithinPeriod10: ").append(this.ShortCallsWithinPeriod10).append(", AgentDisconnectCount: ").append(this.AgentDisconnectCount).append(", ClientDisconnectCount: ").append(this.ClientDisconnectCount).append(", TransferredToWorkgroup: ").append(this.TransferredToWorkgroup).append(", TransferredToDirectAgent: ").append(this.TransferredToDirectAgent).append(", AvgAgentResponseTime: ").append(this.AvgAgentResponseTime).append(", AvgClientResponseTime: ").append(this.AvgClientResponseTime).append(", AgentNoResponseInteractionsCount: ").append(this.AgentNoResponseInteractionsCount).append(", ClientNoResponseInteractionsCount: ").append(this.ClientNoResponseInteractionsCount).append(", AgentResponseTime: ").append(this.AgentResponseTime).append(", AgentResponseTimeCount: ").append(this.AgentResponseTimeCount).append(", ClientResponseTime: ").append(this.ClientResponseTime).append(", ClientResponseTimeCount: ").append(this.ClientResponseTimeCount).append(", TIChatTalkTimeForConcurrent: ").append(this.TIChatTalkTimeForConcurrent).append(", TIChatTalkTimeForConcurrent1: ").append(this.TIChatTalkTimeForConcurrent1).append(", TIChatTalkTimeForConcurrent2: ").append(this.TIChatTalkTimeForConcurrent2).append(", TIChatTalkTimeForConcurrent3: ").append(this.TIChatTalkTimeForConcurrent3).append(", TIChatTalkTimeForConcurrent4: ").append(this.TIChatTalkTimeForConcurrent4).append(", TIChatTalkTimeForConcurrent5: ").append(this.TIChatTalkTimeForConcurrent5).append(", AverageChatSessionCount: ").append(this.AverageChatSessionCount).append(", PercentConcurrentChatCalls: ").append(this.PercentConcurrentChatCalls).append(", RedirectedSum: ").append(this.RedirectedSum).append(", SupervisorLogin: ").append(this.SupervisorLogin).append(", SupervisorName: ").append(this.SupervisorName).append(", TotalResponsesByAgent: ").append(this.TotalResponsesByAgent).append(", AverageFirstResponseTime: ").append(this.AverageFirstResponseTime).append(", DateStarting: ").append(this.DateStarting).append(", DateStartingString: ").append(this.DateStartingString).append(", Time: ").append(this.Time).append(", [").append(super.toString()).append("]]");
        // Converts the filled buffer into the single String result; the object's fields are not
        // changed by building it.
        return strBuff.toString();
    }
}
