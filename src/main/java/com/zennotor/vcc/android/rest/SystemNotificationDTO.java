/*
 * Holds a client message together with a SerializableDto log entry; toString prints the entry
 * through its own toString, or "null" when none is set. Both fields stay null until their setters
 * run.
 */
package com.zennotor.vcc.android.rest;

public class SystemNotificationDTO {
    private String ClientMessage;
    private SerializableDto LogEntryValue;

    public String getClientMessage() {
        return ClientMessage;
    }

    public SerializableDto getLogEntryValue() {
        return LogEntryValue;
    }

    public void setClientMessage(String value) {
        ClientMessage=value;
    }

    public void setLogEntryValue(SerializableDto value) {
        LogEntryValue=value;
    }

    @Override
    public String toString() {
        return "SystemNotificationDTO: [ClientMessage: " + ClientMessage
                + ", LogEntryValue: " + LogEntryValue
                + "]";
    }
}
