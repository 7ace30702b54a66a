/*
 * Maps step completion status codes 0 to 3 to constants. Gson serializes the quoted numbers, and
 * valueOf(int) uses a table filled at class load.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum CompleteStepStatus {

    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    Ok(1),
    @SerializedName("2")
    Cancelled(2),
    @SerializedName("3")
    Assist(3);


    private final int value;

    private static SparseArrayCompat<CompleteStepStatus> map = new SparseArrayCompat<>(CompleteStepStatus.values().length);

    static {
        for (CompleteStepStatus status : CompleteStepStatus.values()) {
            map.put(status.getValue(), status);
        }
    }

    private CompleteStepStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown codes return null, not Unknown. For example, valueOf(4) returns null, while
     * valueOf(0) returns Unknown.
     */
    public static CompleteStepStatus valueOf(int connType) {
        return map.get(connType);
    }
}
