/*
 * Two outcomes, Unavailable at 0 and Assigned at 1, each linked to an int used as its Gson string
 * and as its key in a reverse lookup.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum StartConferenceResult {
    @SerializedName("0")
    Unavailable(0),
    @SerializedName("1")
    Assigned(1);
    private static SparseArrayCompat<StartConferenceResult> map = new SparseArrayCompat<>(values().length);
    static { for (StartConferenceResult item : values()) map.put(item.getValue(), item);}
    /**
     * Ints other than 0 and 1 map to null.
     */
    public static StartConferenceResult valueOf(int value) {
    return map.get(value);
    }
    private final int value;
    public int getValue() { return value; }
    private StartConferenceResult(int value) { this.value = value; }
}
