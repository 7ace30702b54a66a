/*
 * Three stream states, Stopped at 0, Streaming at 1 and Paused at 2, each with a matching Gson
 * string and an int-to-constant lookup.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum StreamState {
    @SerializedName("0")
    Stopped(0),
    @SerializedName("1")
    Streaming(1),
    @SerializedName("2")
    Paused(2);
    private static SparseArrayCompat<StreamState> map = new SparseArrayCompat<>(values().length);
    static { for (StreamState item : values()) map.put(item.getValue(), item);}
    public static StreamState valueOf(int value) {
    return map.get(value);
    }
    /**
     * Fixed per constant by the private constructor; it must equal the constant's SerializedName
     * text so the JSON mapping and valueOf agree.
     */
    private final int value;
    public int getValue() { return value; }
    private StreamState(int value) { this.value = value; }
}
