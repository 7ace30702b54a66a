/*
 * Describes the client system for JSON transfer: its platform, OS version, screen size in two
 * separate integers, and two platform flags. toString writes the fields in declaration order for
 * logging.
 */
package com.zennotor.vcc.android.rest;

public class ClientSystemInfoDTO {

    private ClientPlatform Platform;
    private java.lang.String OsVersion;
    /**
     * Boxed Integers, so a missing width or height stays null rather than 0. Code that computes
     * with these values must check for null first.
     */
    private java.lang.Integer ScreenWidth;
    private java.lang.Integer ScreenHeight;
    /**
     * These flags are stored separately from Platform, and nothing in this class derives them from
     * it or checks them against it. Setting Platform alone leaves both flags as they were.
     */
    private java.lang.Boolean IsWebApiPlatform;
    private java.lang.Boolean IsMobilePlatform;

    public java.lang.Boolean getIsMobilePlatform() {
        return IsMobilePlatform;
    }

    public java.lang.Boolean getIsWebApiPlatform() {
        return IsWebApiPlatform;
    }

    public java.lang.String getOsVersion() {
        return OsVersion;
    }

    public ClientPlatform getPlatform() {
        return Platform;
    }

    public java.lang.Integer getScreenHeight() {
        return ScreenHeight;
    }

    public java.lang.Integer getScreenWidth() {
        return ScreenWidth;
    }

    public void setIsMobilePlatform(java.lang.Boolean IsMobilePlatform) {
        this.IsMobilePlatform = IsMobilePlatform;
    }

    public void setIsWebApiPlatform(java.lang.Boolean IsWebApiPlatform) {
        this.IsWebApiPlatform = IsWebApiPlatform;
    }

    public void setOsVersion(java.lang.String OsVersion) {
        this.OsVersion = OsVersion;
    }

    public void setPlatform(ClientPlatform Platform) {
        this.Platform = Platform;
    }

    public void setScreenHeight(java.lang.Integer ScreenHeight) {
        this.ScreenHeight = ScreenHeight;
    }

    public void setScreenWidth(java.lang.Integer ScreenWidth) {
        this.ScreenWidth = ScreenWidth;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ClientSystemInfoDTO: [");
        // The enum prints by constant name, for example "MobileAndroid", not its code 1.
        sb.append("Platform: ").append(this.Platform);
        sb.append(", ");
        sb.append("OsVersion: ").append(this.OsVersion);
        sb.append(", ");
        sb.append("ScreenWidth: ").append(this.ScreenWidth);
        sb.append(", ");
        sb.append("ScreenHeight: ").append(this.ScreenHeight);
        sb.append(", ");
        sb.append("IsWebApiPlatform: ").append(this.IsWebApiPlatform);
        sb.append(", ");
        sb.append("IsMobilePlatform: ").append(this.IsMobilePlatform);
        sb.append("]");
        return sb.toString();
    }
}
