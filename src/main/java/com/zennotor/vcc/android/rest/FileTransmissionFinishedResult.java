/*
 * Lists the three ways a file transfer can end, each tied to a fixed int that Gson reads and
 * writes as a digit string through @SerializedName, so Cancelled travels as "1".
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum FileTransmissionFinishedResult {

    @SerializedName("0")
    Success(0),

    @SerializedName("1")
    Cancelled(1),

    @SerializedName("2")
    Error(2);

    private static SparseArrayCompat<FileTransmissionFinishedResult> map = new SparseArrayCompat<>(values().length);
    private final int value;

    static {
        for (FileTransmissionFinishedResult fileTransmissionFinishedResult : values()) {
            map.put(fileTransmissionFinishedResult.getValue(), fileTransmissionFinishedResult);
        }
    }

    /**
     * Looks the int up in the static map; an int with no constant, such as 3, returns null rather
     * than throwing.
     */
    public static FileTransmissionFinishedResult valueOf(int value) {
        return map.get(value);
    }

    FileTransmissionFinishedResult(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
