/*
 * Holds one byte array of log data; the getter and setter hand the same array reference in and out
 * without copying it.
 */
package com.zennotor.vcc.android.rest;

public class InteractionLogDto {
    private byte[] LogData;

    public byte[] getLogData() {
        return this.LogData;
    }

    public void setLogData(byte[] bArr) {
        this.LogData = bArr;
    }

    public String toString() {
        return "InteractionLogDto: [LogData: " + this.LogData + "]";
    }
}
