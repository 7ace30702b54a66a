/*
 * Holds color resource entries as a map from string keys to untyped Object values. The getter and
 * setter share the map by reference, and toString prints it whole.
 */
package com.zennotor.vcc.android.rest;

import java.util.HashMap;

public class ClientAppColorResourcesDto {
    private HashMap<String,Object> Entries;
    public ClientAppColorResourcesDto() {
    }
    public HashMap<String, Object> getEntries() {
        return Entries;
    }
    public void setEntries(HashMap<String, Object> value) {
        this.Entries = value;
    }
    @Override
    public String toString() {
        return "ClientAppColorResourcesDto: [" + "Entries: " + this.Entries + "]";
    }
}
