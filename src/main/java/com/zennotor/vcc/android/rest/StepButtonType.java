/*
 * Three button kinds numbered 0 to 2, each linked to an int that serves as its Gson wire string
 * and as its key in a static lookup map.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum StepButtonType {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    Primary(1),
    @SerializedName("2")
    Secondary(2);
    private static SparseArrayCompat<StepButtonType> map = new SparseArrayCompat<>(values().length);
    static { for (StepButtonType item : values()) map.put(item.getValue(), item);}
    /**
     * valueOf(1) gives Primary; an unmapped int gives null.
     */
    public static StepButtonType valueOf(int value) {
    return map.get(value);
    }
    private final int value;
    public int getValue() { return value; }
    private StepButtonType(int value) { this.value = value; }
}
