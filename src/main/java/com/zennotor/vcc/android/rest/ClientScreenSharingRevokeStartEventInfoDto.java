/*
 * Has no fields and acts as an event marker. Its toString always yields the class label followed
 * by empty brackets.
 */
package com.zennotor.vcc.android.rest;

public class ClientScreenSharingRevokeStartEventInfoDto {

    public ClientScreenSharingRevokeStartEventInfoDto() {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ClientScreenSharingRevokeStartEventInfoDto: [");
        sb.append("]");
        return sb.toString();
    }
}
