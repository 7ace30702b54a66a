/*
 * Collects technical details about a client for JSON transfer: OS, resolution text, platform,
 * connection and app version, browser identity, and several boolean platform flags. Every field is
 * a reference type, so any field the JSON left out is null. The getters and setters only read and
 * store fields and compute nothing. The getters and setters are sorted alphabetically, but
 * toString prints the fields in declaration order, so a new field has to be added to toString by
 * hand to appear in logs.
 */
package com.zennotor.vcc.android.rest;

public class ClientTechInformation {

    private java.lang.String OperatingSystem;
    /**
     * Resolution is a single free-form String, not a width and height pair as in the system info
     * DTO.
     */
    private java.lang.String Resolution;
    private ClientPlatform Platform;
    private java.lang.String ConnectionDetails;
    private java.lang.String AppVersion;
    /**
     * The browser is held twice: as raw text here and as a typed value in WebBrowserName. Nothing
     * in this class keeps the two in step.
     */
    private java.lang.String WebBrowser;
    /**
     * In this declaration WebBrowser names a type, not the String field above, because Java
     * resolves a name in type position as a type.
     */
    private WebBrowser WebBrowserName;
    /**
     * A boxed Integer, so an unknown version is null rather than 0.
     */
    private java.lang.Integer WebBrowserVersion;
    /**
     * These five flags are independent Booleans. Each can be null, and none is computed from
     * Platform or WebBrowserName here.
     */
    private java.lang.Boolean IsDesktopBrowser;
    private java.lang.Boolean IsMobileBrowser;
    private java.lang.Boolean IsMobilePlatform;
    private java.lang.Boolean IsWebApiPlatform;
    private java.lang.Boolean IsExternalCommunicatorPlatform;

    public java.lang.String getAppVersion() {
        return AppVersion;
    }

    public java.lang.String getConnectionDetails() {
        return ConnectionDetails;
    }

    public java.lang.Boolean getIsDesktopBrowser() {
        return IsDesktopBrowser;
    }

    public java.lang.Boolean getIsExternalCommunicatorPlatform() {
        return IsExternalCommunicatorPlatform;
    }

    public java.lang.Boolean getIsMobileBrowser() {
        return IsMobileBrowser;
    }

    public java.lang.Boolean getIsMobilePlatform() {
        return IsMobilePlatform;
    }

    public java.lang.Boolean getIsWebApiPlatform() {
        return IsWebApiPlatform;
    }

    public java.lang.String getOperatingSystem() {
        return OperatingSystem;
    }

    public ClientPlatform getPlatform() {
        return Platform;
    }

    public java.lang.String getResolution() {
        return Resolution;
    }

    public java.lang.String getWebBrowser() {
        return WebBrowser;
    }

    public WebBrowser getWebBrowserName() {
        return WebBrowserName;
    }

    public java.lang.Integer getWebBrowserVersion() {
        return WebBrowserVersion;
    }

    public void setAppVersion(java.lang.String AppVersion) {
        this.AppVersion = AppVersion;
    }

    public void setConnectionDetails(java.lang.String ConnectionDetails) {
        this.ConnectionDetails = ConnectionDetails;
    }

    public void setIsDesktopBrowser(java.lang.Boolean IsDesktopBrowser) {
        this.IsDesktopBrowser = IsDesktopBrowser;
    }

    public void setIsExternalCommunicatorPlatform(java.lang.Boolean IsExternalCommunicatorPlatform) {
        this.IsExternalCommunicatorPlatform = IsExternalCommunicatorPlatform;
    }

    public void setIsMobileBrowser(java.lang.Boolean IsMobileBrowser) {
        this.IsMobileBrowser = IsMobileBrowser;
    }

    public void setIsMobilePlatform(java.lang.Boolean IsMobilePlatform) {
        this.IsMobilePlatform = IsMobilePlatform;
    }

    public void setIsWebApiPlatform(java.lang.Boolean IsWebApiPlatform) {
        this.IsWebApiPlatform = IsWebApiPlatform;
    }

    public void setOperatingSystem(java.lang.String OperatingSystem) {
        this.OperatingSystem = OperatingSystem;
    }

    public void setPlatform(ClientPlatform Platform) {
        this.Platform = Platform;
    }

    public void setResolution(java.lang.String Resolution) {
        this.Resolution = Resolution;
    }

    public void setWebBrowser(java.lang.String WebBrowser) {
        this.WebBrowser = WebBrowser;
    }

    public void setWebBrowserName(WebBrowser WebBrowserName) {
        this.WebBrowserName = WebBrowserName;
    }

    public void setWebBrowserVersion(java.lang.Integer WebBrowserVersion) {
        this.WebBrowserVersion = WebBrowserVersion;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ClientTechInformation: [");
        sb.append("OperatingSystem: ").append(this.OperatingSystem);
        sb.append(", ");
        sb.append("Resolution: ").append(this.Resolution);
        sb.append(", ");
        sb.append("Platform: ").append(this.Platform);
        sb.append(", ");
        sb.append("ConnectionDetails: ").append(this.ConnectionDetails);
        sb.append(", ");
        sb.append("AppVersion: ").append(this.AppVersion);
        sb.append(", ");
        // The text field and the typed field are both printed, so a mismatch between them shows up
        // in logs.
        sb.append("WebBrowser: ").append(this.WebBrowser);
        sb.append(", ");
        sb.append("WebBrowserName: ").append(this.WebBrowserName);
        sb.append(", ");
        sb.append("WebBrowserVersion: ").append(this.WebBrowserVersion);
        sb.append(", ");
        sb.append("IsDesktopBrowser: ").append(this.IsDesktopBrowser);
        sb.append(", ");
        sb.append("IsMobileBrowser: ").append(this.IsMobileBrowser);
        sb.append(", ");
        sb.append("IsMobilePlatform: ").append(this.IsMobilePlatform);
        sb.append(", ");
        sb.append("IsWebApiPlatform: ").append(this.IsWebApiPlatform);
        sb.append(", ");
        sb.append("IsExternalCommunicatorPlatform: ").append(this.IsExternalCommunicatorPlatform);
        sb.append("]");
        return sb.toString();
    }
}
