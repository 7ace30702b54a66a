/*
 * Three status values numbered 0 to 2, each with a matching Gson wire string and a static map for
 * finding a constant by its int.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum SensitiveDataStatus {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    SensitiveData(1),
    @SerializedName("2")
    NoSensitiveData(2);
    private static SparseArrayCompat<SensitiveDataStatus> map = new SparseArrayCompat<>(values().length);
    static { for (SensitiveDataStatus item : values()) map.put(item.getValue(), item);}
    /**
     * Returns null for unmapped ints: valueOf(2) is NoSensitiveData, while valueOf(3) is null.
     */
    public static SensitiveDataStatus valueOf(int value) {
    return map.get(value);
    }
    private final int value;
    public int getValue() { return value; }
    private SensitiveDataStatus(int value) { this.value = value; }
}
