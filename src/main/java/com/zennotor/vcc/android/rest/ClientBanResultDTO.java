/*
 * Adds a nullable IsSuccess flag to the inherited Identifier. toString prints the flag, then nests
 * the parent's output in brackets.
 */
package com.zennotor.vcc.android.rest;

public class ClientBanResultDTO extends ClientBanDTO {
    private Boolean IsSuccess;
    public ClientBanResultDTO() {
    }
    public Boolean getIsSuccess() {
        return IsSuccess;
    }
    public void setIsSuccess(Boolean value) {
        this.IsSuccess = value;
    }
    @Override
    public String toString() {
        return "ClientBanResultDTO: [" + "IsSuccess: " + this.IsSuccess + ", [" + super.toString() + "]]";
    }
}
