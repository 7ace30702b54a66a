/*
 * Maps numeric codes 0 to 2 to the constants A, V and AV, both for Gson through the SerializedName
 * strings and for valueOf(int), which reads the sparse table built in the static block.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the media types the received bandwidth is active for.
 */
public enum ReceivedBandwidthActiveFor {
    /**
     * Type Audio.
     */
    @SerializedName("0") A(0),

    /**
     * Type Video.
     */
    @SerializedName("1") V(1),

    /**
     * Type Video and Audio.
     */
    @SerializedName("2") AV(2);

    public static ReceivedBandwidthActiveFor valueOf(int value_) {
        return map_.get(value_);
    }

    public int getValue() {
        return value_;
    }

    private ReceivedBandwidthActiveFor(int value) {
        value_ = value;
    }

    private final int value_;
    private static SparseArrayCompat<ReceivedBandwidthActiveFor> map_;

    static {
        // Sized to the constant count; each getValue becomes a key, so valueOf(1) yields V and
        // codes outside 0 to 2 yield null.
        map_ = new SparseArrayCompat<ReceivedBandwidthActiveFor>(ReceivedBandwidthActiveFor.values().length);
        for (ReceivedBandwidthActiveFor val : ReceivedBandwidthActiveFor.values()) {
            map_.put(val.getValue(), val);
        }
    }
}
