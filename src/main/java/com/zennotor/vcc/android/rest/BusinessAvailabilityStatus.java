/*
 * Two availability states keyed by the ints 0 and 1; valueOf(int) looks the int up in a table
 * filled once when the enum loads, and returns null for any other number, for example 2.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum BusinessAvailabilityStatus {
    @SerializedName("0") Available(0),
    @SerializedName("1") CCOutOfWork(1);
    
    private static SparseArrayCompat<BusinessAvailabilityStatus> map;
    private final int value;

    static {
        map = new SparseArrayCompat<>(values().length);
        for (BusinessAvailabilityStatus type : values()) {
            map.put(type.getValue(), type);
        }
    }

    public static BusinessAvailabilityStatus valueOf(int value) {
        return map.get(value);
    }

    private BusinessAvailabilityStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
