/*
 * Enumerates eight origins numbered 0 to 7 in declaration order, each with an int whose text is
 * also its Gson serialized form.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum SegmentOrigin {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    Standard(1),
    @SerializedName("2")
    Transfer(2),
    @SerializedName("3")
    Consultation(3),
    @SerializedName("4")
    Conference(4),
    @SerializedName("5")
    Requeued(5),
    @SerializedName("6")
    Redirected(6),
    @SerializedName("7")
    TransferRequeued(7);
    /**
     * Sized from values().length so it starts with room for every constant; the ints are the keys
     * and the constants the values.
     */
    private static SparseArrayCompat<SegmentOrigin> map = new SparseArrayCompat<>(values().length);
    static { for (SegmentOrigin item : values()) map.put(item.getValue(), item);}
    /**
     * valueOf(7) returns TransferRequeued; 8 or any negative int returns null.
     */
    public static SegmentOrigin valueOf(int value) {
    return map.get(value);
    }
    private final int value;
    public int getValue() { return value; }
    private SegmentOrigin(int value) { this.value = value; }
}
