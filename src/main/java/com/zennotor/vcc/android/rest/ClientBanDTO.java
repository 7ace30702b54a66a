/*
 * Carries one Identifier string for a client ban; ClientBanResultDTO extends it with a success
 * flag.
 */
package com.zennotor.vcc.android.rest;

public class ClientBanDTO {
    private String Identifier;
    public ClientBanDTO() {
    }
    public String getIdentifier() {
        return Identifier;
    }
    public void setIdentifier(String value) {
        this.Identifier = value;
    }
    @Override
    public String toString() {
        return "ClientBanDTO: [" + "Identifier: " + this.Identifier + "]";
    }
}
