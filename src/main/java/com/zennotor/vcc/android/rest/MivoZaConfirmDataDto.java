/*
 * Pairs a ClientData string with a ShowData flag. ShowData is a primitive boolean, so it reads
 * false before setShowData runs, while ClientData starts null.
 */
package com.zennotor.vcc.android.rest;

public class MivoZaConfirmDataDto {
    private String ClientData;
    private boolean ShowData;

    public String getClientData() {
        return ClientData;
    }

    public boolean getShowData() {
        return ShowData;
    }

    public void setClientData(String ClientData) {
        this.ClientData = ClientData;
    }

    public void setShowData(boolean ShowData) {
        this.ShowData = ShowData;
    }

    @Override
    public String toString() {
        return "MivoZaConfirmDataDto: [" +
                "ShowData: " + this.ShowData + ", " +
                "ClientData: " + this.ClientData + "]";
    }
}
