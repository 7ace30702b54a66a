/*
 * Lists reasons for being unavailable as codes 0 to 3, with None as 0; Gson maps each constant to
 * its quoted code, and valueOf(int) maps a raw code back.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum UnavailableReason {
    @SerializedName("0")
    None(0),
    @SerializedName("1")
    Holiday(1),
    @SerializedName("2")
    AllDay(2),
    @SerializedName("3")
    WorkingHours(3);

    // Lookup from the numeric wire value to the constant
    private static SparseArrayCompat<UnavailableReason> map =
            new SparseArrayCompat<UnavailableReason>(UnavailableReason.values().length);
    static {
        for(UnavailableReason value : UnavailableReason.values())
            map.put(value.getValue(), value);
    }

    /**
     * Returns null rather than None for an unknown code such as 4, so a caller sees null, not
     * None, in that case.
     */
    public static UnavailableReason valueOf(int value) {
        return map.get(value);
    }

    private final int value;

    private UnavailableReason(int value) {
        this.value=value;
    }

    public int getValue() {
        return value;
    }
}
