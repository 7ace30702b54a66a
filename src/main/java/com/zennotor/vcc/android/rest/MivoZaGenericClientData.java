/*
 * Holds a free-form map from String key to any value. The HashMap is stored and returned by
 * reference, so changes made through either side affect this object.
 */
package com.zennotor.vcc.android.rest;

import java.util.HashMap;

public class MivoZaGenericClientData {
    private HashMap<String, Object> Fields;

    public HashMap<String, Object> getFields() {
        return Fields;
    }

    public void setFields(HashMap<String, Object> Fields) {
        this.Fields = Fields;
    }

    @Override
    public String toString() {
        return "MivoZaGenericClientData: [" +
                "Fields: " + this.Fields + "]";
    }
}
