/*
 * Holds one call record row as a flat set of nullable fields, on top of the shared slim report
 * base type whose own state comes in through super.toString(). Each field is read and written only
 * through a plain getter and setter pair with no checks or conversions, so callers may set fields
 * in any order and any field left unset stays null. Several values appear twice, once as a Date
 * and once as text, and no setter keeps the two copies in step. toString walks every field in
 * declaration order and appends the base object's text at the end.
 */
package com.zennotor.vcc.android.rest;

import java.util.Date;

public class CallRecordsSlimDTO extends ReportWebBaseSlimDto {

    /**
     * Identifier fields are free-form strings with no format check; an empty string and null are
     * both accepted and kept as given.
     */
    private String CallId;
    private String CICInteractionID;
    private String Tenant;
    /**
     * InitialChannel is typed by an enum while FinalChannel is a plain String, so the two cannot
     * be compared directly without converting one side.
     */
    private InteractionType InitialChannel;
    private String FinalChannel;
    private SegmentOrigin CallType;
    private ClientPlatform Platform;
    private String SegmentId;
    private Integer SequenceNumber;
    /**
     * Inside this class the simple name Date used as an expression means this field, not
     * java.util.Date, because a variable obscures a type of the same name; type positions such as
     * the declarations below still resolve to java.util.Date.
     */
    private Date Date;
    /**
     * DateString and Time are separate values, not derived from Date; setting Date leaves them
     * unchanged, so all three must be set together if they are meant to agree.
     */
    private String DateString;
    private Date DateFrom;
    private String Time;
    private String SubjectId;
    private Integer Disposition;
    private String Workgroup;
    private String AnsweringAgentId;
    private String AnsweringAgentType;
    private String GuestAgentId;
    /**
     * Count and duration fields use boxed Integer so an absent value stays null; a caller that
     * unboxes one, for example int t = getTalkTime(), throws NullPointerException when the field
     * was never set.
     */
    private Integer TalkTime;
    private Integer HoldTime;
    private Integer AutoACWTime;
    private Integer Transferred;
    private String DirectAgentCall;
    private Integer WaitTime;
    private String CustomerId;
    private String CemsId;
    /**
     * NumericId is a boxed Long, so it can hold values beyond the Integer range used by the count
     * fields, and it can also be null.
     */
    private Long NumericId;
    private String SessionId;
    private Integer ClientFiles;
    private Integer AgentFiles;
    private Integer Presentation;
    private Integer PresentationDuration;
    private Integer Requeued;
    private Integer Redirected;
    /**
     * Enum-typed fields hold whichever constant was set, or null; nothing in this class maps them
     * to or from numbers.
     */
    private BraviNoReportType RecordingStatus;
    private InteractionClosingReason ClosingReason;
    private String ClosedByAgentId;
    private String ClosedByAgentName;
    private PartyRole InitiatedBy;
    private Integer NumberOfUpgrades;
    private Integer TypeOfUpgrade;
    private String CustomerName;
    private String CallReason;
    private String CustomerEmail;
    private String CustomerPhoneNumber;
    /**
     * PurgeDateTime, PurgeDateTimeString and PurgeTime repeat the Date, DateString and Time
     * pattern: three separate values whose setters do not touch each other.
     */
    private Date PurgeDateTime;
    private String PurgeDateTimeString;
	private String PurgeTime;

    public Integer getAgentFiles() {
        return AgentFiles;
    }

    public String getAnsweringAgentId() {
        return AnsweringAgentId;
    }

    public String getAnsweringAgentType() {
        return AnsweringAgentType;
    }

    public Integer getAutoACWTime() {
        return AutoACWTime;
    }

    public String getCICInteractionID() {
        return CICInteractionID;
    }

    public String getCallId() {
        return CallId;
    }

    public String getCallReason() {
        return CallReason;
    }

    public SegmentOrigin getCallType() {
        return CallType;
    }

    public String getCemsId() {
        return CemsId;
    }

    public Integer getClientFiles() {
        return ClientFiles;
    }

    public String getClosedByAgentId() {
        return ClosedByAgentId;
    }

    public String getClosedByAgentName() {
        return ClosedByAgentName;
    }

    public InteractionClosingReason getClosingReason() {
        return ClosingReason;
    }

    public String getCustomerEmail() {
        return CustomerEmail;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getCustomerPhoneNumber() {
        return CustomerPhoneNumber;
    }

    /**
     * Returns the stored Date object itself; since java.util.Date is mutable, a caller calling
     * setTime on it changes this record too.
     */
    public Date getDate() {
        return Date;
    }

    public Date getDateFrom() {
        return DateFrom;
    }

    public String getDateString() {
        return DateString;
    }

    public String getDirectAgentCall() {
        return DirectAgentCall;
    }

    public Integer getDisposition() {
        return Disposition;
    }

    public String getFinalChannel() {
		return FinalChannel;
	}

    public String getGuestAgentId() {
        return GuestAgentId;
    }

    public Integer getHoldTime() {
        return HoldTime;
    }

    public InteractionType getInitialChannel() {
        return InitialChannel;
    }

    public PartyRole getInitiatedBy() {
        return InitiatedBy;
    }

    public Integer getNumberOfUpgrades() {
        return NumberOfUpgrades;
    }

    public Long getNumericId() {
        return NumericId;
    }

    public ClientPlatform getPlatform() {
		return Platform;
	}
    public Integer getPresentation() {
        return Presentation;
    }

    public Integer getPresentationDuration() {
        return PresentationDuration;
    }

    public Date getPurgeDateTime() {
        return PurgeDateTime;
    }

    public String getPurgeDateTimeString() {
        return PurgeDateTimeString;
    }

	public String getPurgeTime() {
        return PurgeTime;
    }

    public BraviNoReportType getRecordingStatus() {
        return RecordingStatus;
    }

    public Integer getRedirected() {
        return Redirected;
    }

    public Integer getRequeued() {
        return Requeued;
    }

    public String getSegmentId() {
		return SegmentId;
	}

    public Integer getSequenceNumber() {
		return SequenceNumber;
	}

    public String getSessionId() {
        return SessionId;
    }

    public String getSubjectId() {
        return SubjectId;
    }

    public Integer getTalkTime() {
        return TalkTime;
    }

    public String getTenant() {
        return Tenant;
    }

    public String getTime() {
        return Time;
    }

    public Integer getTransferred() {
        return Transferred;
    }

    public Integer getTypeOfUpgrade() {
        return TypeOfUpgrade;
    }

    public Integer getWaitTime() {
        return WaitTime;
    }

    public String getWorkgroup() {
        return Workgroup;
    }

    public void setAgentFiles(Integer agentFiles) {
        AgentFiles = agentFiles;
    }

    public void setAnsweringAgentId(String answeringAgentId) {
        AnsweringAgentId = answeringAgentId;
    }

    public void setAnsweringAgentType(String answeringAgentType) {
        AnsweringAgentType = answeringAgentType;
    }

    public void setAutoACWTime(Integer autoACWTime) {
        AutoACWTime = autoACWTime;
    }

    /**
     * The parameter has the same name as the field, so this. is required; without it the
     * assignment would write the parameter to itself and leave the field null.
     */
    public void setCICInteractionID(String CICInteractionID) {
        this.CICInteractionID = CICInteractionID;
    }

    public void setCallId(String callId) {
        CallId = callId;
    }

    public void setCallReason(String callReason) {
        CallReason = callReason;
    }

    public void setCallType(SegmentOrigin callType) {
        CallType = callType;
    }

    public void setCemsId(String cemsId) {
        CemsId = cemsId;
    }

    public void setClientFiles(Integer clientFiles) {
        ClientFiles = clientFiles;
    }

    public void setClosedByAgentId(String closedByAgentId) {
        ClosedByAgentId = closedByAgentId;
    }

    public void setClosedByAgentName(String closedByAgentName) {
        ClosedByAgentName = closedByAgentName;
    }

    public void setClosingReason(InteractionClosingReason closingReason) {
        ClosingReason = closingReason;
    }

    public void setCustomerEmail(String customerEmail) {
        CustomerEmail = customerEmail;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public void setCustomerPhoneNumber(String customerPhoneNumber) {
        CustomerPhoneNumber = customerPhoneNumber;
    }

    /**
     * Date here names the field, so this assigns the field; the argument is stored by reference,
     * not copied.
     */
    public void setDate(Date date) {
        Date = date;
    }

    public void setDateFrom(Date dateFrom) {
        DateFrom = dateFrom;
    }

    public void setDateString(String dateString) {
        DateString = dateString;
    }

    public void setDirectAgentCall(String directAgentCall) {
        DirectAgentCall = directAgentCall;
    }

    public void setDisposition(Integer disposition) {
        Disposition = disposition;
    }

    public void setFinalChannel(String finalChannel) {
        FinalChannel = finalChannel;
    }

    public void setGuestAgentId(String guestAgentId) {
        GuestAgentId = guestAgentId;
    }

    public void setHoldTime(Integer holdTime) {
        HoldTime = holdTime;
    }

    public void setInitialChannel(InteractionType initialChannel) {
        InitialChannel = initialChannel;
    }

    public void setInitiatedBy(PartyRole initiatedBy) {
        InitiatedBy = initiatedBy;
    }

    public void setNumberOfUpgrades(Integer numberOfUpgrades) {
        NumberOfUpgrades = numberOfUpgrades;
    }

    public void setNumericId(Long numericId) {
        NumericId = numericId;
    }

    public void setPlatform(ClientPlatform platform) {
        Platform = platform;
    }

    public void setPresentation(Integer presentation) {
        Presentation = presentation;
    }

    public void setPresentationDuration(Integer presentationDuration) {
        PresentationDuration = presentationDuration;
    }

    /**
     * Stores the reference only; PurgeDateTimeString and PurgeTime are not updated to match.
     */
    public void setPurgeDateTime(Date purgeDateTime) {
        PurgeDateTime = purgeDateTime;
    }

    public void setPurgeDateTimeString(String purgeDateTimeString) {
        PurgeDateTimeString = purgeDateTimeString;
    }

	public void setPurgeTime(String purgeTime) {
        PurgeTime = purgeTime;
    }

    public void setRecordingStatus(BraviNoReportType recordingStatus) {
        RecordingStatus = recordingStatus;
    }

    public void setRedirected(Integer redirected) {
        Redirected = redirected;
    }

    public void setRequeued(Integer requeued) {
        Requeued = requeued;
    }

    public void setSegmentId(String segmentId) {
		SegmentId = segmentId;
	}

    public void setSequenceNumber(Integer sequenceNumber) {
		SequenceNumber = sequenceNumber;
	}

    public void setSessionId(String sessionId) {
        SessionId = sessionId;
    }

    public void setSubjectId(String subjectId) {
        SubjectId = subjectId;
    }

    public void setTalkTime(Integer talkTime) {
        TalkTime = talkTime;
    }

    public void setTenant(String tenant) {
        Tenant = tenant;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setTransferred(Integer transferred) {
        Transferred = transferred;
    }

    public void setTypeOfUpgrade(Integer typeOfUpgrade) {
        TypeOfUpgrade = typeOfUpgrade;
    }

    public void setWaitTime(Integer waitTime) {
        WaitTime = waitTime;
    }

    public void setWorkgroup(String workgroup) {
        Workgroup = workgroup;
    }

    /**
     * Enum fields print through their own toString and boxed numbers through their decimal text.
     */
    @Override
    public String toString() {
		// Null fields print as the text null, since StringBuilder.append of a null reference
		// appends exactly that.
		StringBuilder sbCallRecordsSlimDto = new StringBuilder("CallRecordsSlimDTO: [");
		// The base class text goes last inside an extra pair of brackets, so a record with only
		// CallId set to abc begins CallRecordsSlimDTO: [CallId: abc, CICInteractionID: null and
		// ends with , [base text]].
		return sbCallRecordsSlimDto.append("CallId: ").append(CallId).append(", CICInteractionID: ").append(CICInteractionID).append(", Tenant: ").append(Tenant).append(", InitialChannel: ").append(InitialChannel).append(", FinalChannel: ")
			.append(FinalChannel).append(", CallType: ").append(CallType).append(", Platform: ").append(Platform).append(", SegmentId: ").append(SegmentId).append(", SequenceNumber: ").append(SequenceNumber).append(", Date: ")
			.append(Date).append(", DateString: ").append(DateString).append(", DateFrom: ").append(DateFrom).append(", Time: ").append(Time).append(", SubjectId: ").append(SubjectId).append(", Disposition: ").append(Disposition)
			.append(", Workgroup: ").append(Workgroup).append(", AnsweringAgentId: ").append(AnsweringAgentId).append(", AnsweringAgentType: ").append(AnsweringAgentType).append(", GuestAgentId: ").append(GuestAgentId)
			.append(", TalkTime: ").append(TalkTime).append(", HoldTime: ").append(HoldTime).append(", AutoACWTime: ").append(AutoACWTime).append(", Transferred: ").append(Transferred).append(", DirectAgentCall: ")
			.append(DirectAgentCall).append(", WaitTime: ").append(WaitTime).append(", CustomerId: ").append(CustomerId).append(", CemsId: ").append(CemsId).append(", NumericId: ").append(NumericId).append(", SessionId: ")
			.append(SessionId).append(", ClientFiles: ").append(ClientFiles).append(", AgentFiles: ").append(AgentFiles).append(", Presentation: ").append(Presentation).append(", PresentationDuration: ").append(PresentationDuration)
			.append(", Requeued: ").append(Requeued).append(", Redirected: ").append(Redirected).append(", RecordingStatus: ").append(RecordingStatus).append(", ClosingReason: ").append(ClosingReason)
			.append(", ClosedByAgentId: ").append(ClosedByAgentId).append(", ClosedByAgentName: ").append(ClosedByAgentName).append(", InitiatedBy: ").append(InitiatedBy).append(", NumberOfUpgrades: ").append(NumberOfUpgrades).append(", TypeOfUpgrade: ").append(TypeOfUpgrade).append(", CustomerName: ").append(CustomerName).append(", CallReason: ").append(CallReason).append(", CustomerEmail: ").append(CustomerEmail).append(", CustomerPhoneNumber: ").append(CustomerPhoneNumber)
			.append(", PurgeDateTime: ").append(PurgeDateTime).append(", PurgeDateTimeString: ").append(PurgeDateTimeString).append(", PurgeTime: ").append(PurgeTime).append(", [").append(super.toString()).append("]]").toString();
	}
}
