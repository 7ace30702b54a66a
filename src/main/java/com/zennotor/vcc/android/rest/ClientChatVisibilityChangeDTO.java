/*
 * Holds a single IsVisible flag as a boxed Boolean, so it can be true, false, or null when unset.
 * toString prints it.
 */
package com.zennotor.vcc.android.rest;

public class ClientChatVisibilityChangeDTO {
    private Boolean IsVisible;
    public ClientChatVisibilityChangeDTO() {
    }
    public Boolean getIsVisible() {
        return IsVisible;
    }
    public void setIsVisible(Boolean value) {
        this.IsVisible = value;
    }
    @Override
    public String toString() {
        return "ClientChatVisibilityChangeDTO: [" + "IsVisible: " + this.IsVisible + "]";
    }
}
