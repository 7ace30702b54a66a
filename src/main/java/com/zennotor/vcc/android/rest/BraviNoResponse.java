/*
 * Lists three response values, each carrying an int that matches the string Gson uses for it, plus
 * a reverse lookup from int to constant.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum BraviNoResponse {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    Agree(1),
    @SerializedName("2")
    Disagree(2);
    private static SparseArrayCompat<BraviNoResponse> map = new SparseArrayCompat<>(values().length);
    static { for (BraviNoResponse item : values()) map.put(item.getValue(), item);}
    /**
     * valueOf(1) yields Agree; an int with no constant, such as 5, yields null.
     */
    public static BraviNoResponse valueOf(int value) {
    return map.get(value);
    }
    private final int value;
    public int getValue() { return value; }
    private BraviNoResponse(int value) { this.value = value; }
}
