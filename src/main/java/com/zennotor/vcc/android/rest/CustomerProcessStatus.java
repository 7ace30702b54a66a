/*
 * Six process statuses numbered 0 to 5, serialized by Gson as the number's string and resolved
 * from an int by valueOf(int) through a lookup table filled at class load.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum CustomerProcessStatus {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    Accepted(1),
    @SerializedName("2")
    Rejected(2),
    @SerializedName("3")
    Aborted(3),
    @SerializedName("4")
    TechnicalDisconnect(4),
    @SerializedName("5")
    WaitingForVerification(5);

    private final int value;

    public int getValue() {
        return value;
    }

    private static SparseArrayCompat<CustomerProcessStatus> map = new SparseArrayCompat<>(values().length);

    static {
        for (CustomerProcessStatus customerProcessStatus : CustomerProcessStatus.values()) {
            map.put(customerProcessStatus.getValue(), customerProcessStatus);
        }
    }

    public static CustomerProcessStatus valueOf(int customerProcessStatus) {
        // valueOf(4) returns TechnicalDisconnect, and any number without a constant, such as 6,
        // returns null, so callers must check the result.
        return map.get(customerProcessStatus);
    }

    CustomerProcessStatus(int value) {
        this.value = value;
    }
}
