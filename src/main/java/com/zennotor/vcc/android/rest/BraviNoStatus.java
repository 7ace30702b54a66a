/*
 * Lists three status values numbered 0 to 2, each with a matching Gson wire string and an
 * int-keyed lookup.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum BraviNoStatus {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    Start(1),
    @SerializedName("2")
    Stop(2);
    /**
     * Filled by the static block that follows; static code runs in source order, so this
     * initializer must stay above that block or it would reset the filled map.
     */
    private static SparseArrayCompat<BraviNoStatus> map = new SparseArrayCompat<>(values().length);
    static { for (BraviNoStatus item : values()) map.put(item.getValue(), item);}
    public static BraviNoStatus valueOf(int value) {
    return map.get(value);
    }
    private final int value;
    public int getValue() { return value; }
    private BraviNoStatus(int value) { this.value = value; }
}
