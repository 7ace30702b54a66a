/*
 * Defines four report kinds, each tied to an int whose text is also the string Gson writes and
 * reads for it, with a lookup from that int back to the constant.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum BraviNoReportType {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    Recorded(1),
    @SerializedName("2")
    NotRecorded(2),
    @SerializedName("3")
    Mixed(3);
    private static SparseArrayCompat<BraviNoReportType> map = new SparseArrayCompat<>(values().length);
    static { for (BraviNoReportType item : values()) map.put(item.getValue(), item);}
    /**
     * Returns null for an int with no constant, so valueOf(2) gives NotRecorded but valueOf(9)
     * gives null.
     */
    public static BraviNoReportType valueOf(int value) {
    return map.get(value);
    }
    private final int value;
    public int getValue() { return value; }
    private BraviNoReportType(int value) { this.value = value; }
}
