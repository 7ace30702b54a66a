/*
 * Carries session data alongside create-session error and client-info codes, as a plain bean. It
 * holds session and communication identifiers, an absolute expiry instant, an inactivity timeout,
 * several yes/no flags, and marketing and engagement-model objects. Every getter returns the
 * stored value directly, and every setter overwrites it without checks. All members are reference
 * types, so any field that was never supplied reads as null.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;
import java.util.Date;

public class VccSessionDTO {
    private String SessionId;
    private String CommunicationId;
    /**
     * java.util.Date holds an instant with no zone; the UTC in the name is not enforced, and
     * toString renders the instant in the default time zone.
     */
    private Date AbsoluteExpirationTimeUtc;
    /**
     * Boxed Long: null when not supplied, and auto-unboxing it then throws NullPointerException.
     */
    private Long LastActivityTimeoutInSeconds;
    private CreateSessionErrorCode ErrorCode;
    private MarketingAgreementType MarketingAgreementType;
    /**
     * Stored and returned by reference, so a caller who edits the returned array changes this
     * object; toString prints its elements through Arrays.toString.
     */
    private CreateSessionClientInfoCode[] ClientInfoCodes;
    /**
     * This flag and the Boolean flags below are boxed and can be null, so a test such as if
     * (dto.getClientIsAuthenticated()) throws when the value is absent; Boolean.TRUE.equals(...)
     * treats null as false.
     */
    private Boolean ClientIsAuthenticated;
    private String CustomerExternalId;
    private Boolean TokenIsExpired;
    private Boolean Chatbot;
    private RMEngagementModelDTO RMEngagementModelDTO;
    private Boolean SessionCannotBeCreatedOnSpecifiedMediaServer;

    public Date getAbsoluteExpirationTimeUtc() {
        return AbsoluteExpirationTimeUtc;
    }

    public Boolean getChatbot() {
        return Chatbot;
    }

    public CreateSessionClientInfoCode[] getClientInfoCodes() {
        return ClientInfoCodes;
    }

    public Boolean getClientIsAuthenticated() {
        return ClientIsAuthenticated;
    }

    public String getCommunicationId() {
        return CommunicationId;
    }

    public String getCustomerExternalId() {
        return CustomerExternalId;
    }

    public CreateSessionErrorCode getErrorCode() {
        return ErrorCode;
    }

    public Long getLastActivityTimeoutInSeconds() {
        return LastActivityTimeoutInSeconds;
    }

    /**
     * The qualified name refers to the class MarketingAgreementType, whose simple name the field
     * also uses.
     */
    public com.zennotor.vcc.android.rest.MarketingAgreementType getMarketingAgreementType() {
        return MarketingAgreementType;
    }

    public com.zennotor.vcc.android.rest.RMEngagementModelDTO getRMEngagementModelDTO() {
        return RMEngagementModelDTO;
    }

    public Boolean getSessionCannotBeCreatedOnSpecifiedMediaServer() {
        return SessionCannotBeCreatedOnSpecifiedMediaServer;
    }

    public String getSessionId() {
        return SessionId;
    }

    public Boolean getTokenIsExpired() {
        return TokenIsExpired;
    }

    public void setAbsoluteExpirationTimeUtc( Date value ) {
        this.AbsoluteExpirationTimeUtc = value;
    }

    public void setChatbot( Boolean value ) {
        this.Chatbot = value;
    }

    public void setClientInfoCodes( CreateSessionClientInfoCode[] value ) {
        this.ClientInfoCodes = value;
    }

    public void setClientIsAuthenticated( Boolean value ) {
        this.ClientIsAuthenticated = value;
    }

    public void setCommunicationId( String value ) {
        this.CommunicationId = value;
    }

    public void setCustomerExternalId( String value ) {
        this.CustomerExternalId = value;
    }

    public void setErrorCode( CreateSessionErrorCode value ) {
        this.ErrorCode = value;
    }

    public void setLastActivityTimeoutInSeconds( Long value ) {
        this.LastActivityTimeoutInSeconds = value;
    }

    public void setMarketingAgreementType( com.zennotor.vcc.android.rest.MarketingAgreementType value ) {
        this.MarketingAgreementType = value;
    }

    public void setRMEngagementModelDTO( com.zennotor.vcc.android.rest.RMEngagementModelDTO value ) {
        this.RMEngagementModelDTO = value;
    }

    public void setSessionCannotBeCreatedOnSpecifiedMediaServer( Boolean value ) {
        this.SessionCannotBeCreatedOnSpecifiedMediaServer = value;
    }

    public void setSessionId( String value ) {
        this.SessionId = value;
    }

    public void setTokenIsExpired( Boolean value ) {
        this.TokenIsExpired = value;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order; null values show as null, the array goes
        // through Arrays.toString, and the Date uses the default time zone.
        return "VccSessionDTO: [SessionId: " + SessionId + ", CommunicationId: " + CommunicationId + ", AbsoluteExpirationTimeUtc: " + AbsoluteExpirationTimeUtc + ", LastActivityTimeoutInSeconds: " + LastActivityTimeoutInSeconds + ", ErrorCode: " + ErrorCode + ", MarketingAgreementType: " + MarketingAgreementType + ", ClientInfoCodes: " + Arrays.toString( ClientInfoCodes ) + ", ClientIsAuthenticated: " + ClientIsAuthenticated + ", CustomerExternalId: " + CustomerExternalId + ", TokenIsExpired: " + TokenIsExpired + ", Chatbot: " + Chatbot + ", RMEngagementModelDTO: " + RMEngagementModelDTO + ", SessionCannotBeCreatedOnSpecifiedMediaServer: " + SessionCannotBeCreatedOnSpecifiedMediaServer + "]";
    }
}
