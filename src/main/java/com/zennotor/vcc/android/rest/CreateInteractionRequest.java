package com.zennotor.vcc.android.rest;

/**
 * Request body in which every field is optional. Boxed types mean unset values stay null instead
 * of defaulting to false or zero.
 */
public class CreateInteractionRequest {
    private ClientMediaEngine ClientMediaEngine;
    /**
     * Boxed, so it is null when no test result was set. Its range is that of int.
     */
    private Integer ClientNetworkSpeedTestResultKbps;
    /**
     * Nested object held by reference, so changes made to it after setting show up in this
     * request.
     */
    private ClientSystemInfoDTO ClientSystemInfo;
    /**
     * Null and false are different states here. Test with Boolean.TRUE.equals to avoid a
     * NullPointerException on unboxing.
     */
    private Boolean ForceNewInteraction;
    /**
     * May be null or empty, and nothing here limits its length.
     */
    private String InitialMessage;
    private Boolean IsFromScreenShareInvitation;
    private Boolean IsNewEngagementModelEnabled;
    private Boolean IsRawTcpConnectionAvailable;
    /**
     * A plain String rather than an enum, so any text is accepted without validation here.
     */
    private String MediumType;

    /**
     * returns ClientMediaEngine
     */

    public ClientMediaEngine getClientMediaEngine() {
        return this.ClientMediaEngine;
    }

    /**
     * returns ClientNetworkSpeedTestResultKbps
     */

    public Integer getClientNetworkSpeedTestResultKbps() {
        return this.ClientNetworkSpeedTestResultKbps;
    }

    /**
     * returns ClientSystemInfo
     */

    public ClientSystemInfoDTO getClientSystemInfo() {
        return this.ClientSystemInfo;
    }

    /**
     * returns ForceNewInteraction
     */

    public Boolean getForceNewInteraction() {
        return this.ForceNewInteraction;
    }

    /**
     * returns InitialMessage
     */

    public String getInitialMessage() {
        return this.InitialMessage;
    }

    /**
     * returns IsFromScreenShareInvitation
     */

    public Boolean getIsFromScreenShareInvitation() {
        return this.IsFromScreenShareInvitation;
    }

    /**
     * returns IsNewEngagementModelEnabled
     */

    public Boolean getIsNewEngagementModelEnabled() {
        return this.IsNewEngagementModelEnabled;
    }

    /**
     * returns IsRawTcpConnectionAvailable
     */

    public Boolean getIsRawTcpConnectionAvailable() {
        return this.IsRawTcpConnectionAvailable;
    }

    /**
     * returns MediumType
     */

    public String getMediumType() {
        return this.MediumType;
    }

    /**
     * set the ClientMediaEngine to the given value
     */

    public void setClientMediaEngine(ClientMediaEngine ClientMediaEngine) {
        this.ClientMediaEngine = ClientMediaEngine;
    }

    /**
     * set the ClientNetworkSpeedTestResultKbps to the given value
     */

    public void setClientNetworkSpeedTestResultKbps(Integer ClientNetworkSpeedTestResultKbps) {
        this.ClientNetworkSpeedTestResultKbps = ClientNetworkSpeedTestResultKbps;
    }

    /**
     * set the ClientSystemInfo to the given value
     */

    public void setClientSystemInfo(ClientSystemInfoDTO ClientSystemInfo) {
        this.ClientSystemInfo = ClientSystemInfo;
    }

    /**
     * set the ForceNewInteraction to the given value
     */

    public void setForceNewInteraction(Boolean ForceNewInteraction) {
        this.ForceNewInteraction = ForceNewInteraction;
    }

    /**
     * set the InitialMessage to the given value
     */

    public void setInitialMessage(String InitialMessage) {
        this.InitialMessage = InitialMessage;
    }

    /**
     * set the IsFromScreenShareInvitation to the given value
     */

    public void setIsFromScreenShareInvitation(Boolean IsFromScreenShareInvitation) {
        this.IsFromScreenShareInvitation = IsFromScreenShareInvitation;
    }

    /**
     * set the IsNewEngagementModelEnabled to the given value
     */

    public void setIsNewEngagementModelEnabled(Boolean IsNewEngagementModelEnabled) {
        this.IsNewEngagementModelEnabled = IsNewEngagementModelEnabled;
    }

    /**
     * set the IsRawTcpConnectionAvailable to the given value
     */

    public void setIsRawTcpConnectionAvailable(Boolean IsRawTcpConnectionAvailable) {
        this.IsRawTcpConnectionAvailable = IsRawTcpConnectionAvailable;
    }

    /**
     * set the MediumType to the given value
     */

    public void setMediumType(String MediumType) {
        this.MediumType = MediumType;
    }

    /**
     * Fields print in an order unrelated to their declaration, starting with
     * IsRawTcpConnectionAvailable and ending with InitialMessage. Nested objects print through
     * their own toString.
     */
    @Override
    public String toString() {
        return "CreateInteractionRequest: [IsRawTcpConnectionAvailable: " + IsRawTcpConnectionAvailable + ", ClientMediaEngine: " + ClientMediaEngine + ", ClientNetworkSpeedTestResultKbps: " + ClientNetworkSpeedTestResultKbps + ", ClientSystemInfo: " + ClientSystemInfo + ", MediumType: " + MediumType + ", ForceNewInteraction: " + ForceNewInteraction + ", IsFromScreenShareInvitation: " + IsFromScreenShareInvitation + ", IsNewEngagementModelEnabled: " + IsNewEngagementModelEnabled + ", InitialMessage: " + InitialMessage + "]";
    }
}
