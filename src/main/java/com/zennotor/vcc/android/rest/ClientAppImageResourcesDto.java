/*
 * Bundles the client app's image settings: a background-choice flag plus background image, logo
 * and web notification logo strings. Each is a nullable reference stored as given with no checks.
 * toString prints them in a different order from the fields.
 */
package com.zennotor.vcc.android.rest;

public class ClientAppImageResourcesDto {
    /**
     * Boxed Boolean, so null when unset; callers must test for null before unboxing.
     */
    private Boolean ClientBackgroundChoose;
    private String ClientBackgroundImage;
    private String ClientLogo;
    private String ClientWebNotificationLogo;
    public ClientAppImageResourcesDto() {
    }
    public Boolean getClientBackgroundChoose() {
        return ClientBackgroundChoose;
    }
    public String getClientBackgroundImage() {
        return ClientBackgroundImage;
    }
    public String getClientLogo() {
        return ClientLogo;
    }
    public String getClientWebNotificationLogo() {
        return ClientWebNotificationLogo;
    }
    public void setClientBackgroundChoose(Boolean value) {
        this.ClientBackgroundChoose = value;
    }
    public void setClientBackgroundImage(String value) {
        this.ClientBackgroundImage = value;
    }
    public void setClientLogo(String value) {
        this.ClientLogo = value;
    }
    public void setClientWebNotificationLogo(String value) {
        this.ClientWebNotificationLogo = value;
    }
    @Override
    public String toString() {
        return "ClientAppImageResourcesDto: [" + "ClientBackgroundChoose: " + this.ClientBackgroundChoose + ", " + "ClientLogo: " + this.ClientLogo + ", " + "ClientWebNotificationLogo: " + this.ClientWebNotificationLogo + ", " + "ClientBackgroundImage: " + this.ClientBackgroundImage + "]";
    }
}
