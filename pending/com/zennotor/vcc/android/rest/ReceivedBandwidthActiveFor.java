package com.zennotor.vcc.android.rest;

import androidx.collection.T_2;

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

    /**
     * Takes the numeric code 0, 1 or 2; the String overload from Enum matches constant names only,
     * so passing "2" to it throws IllegalArgumentException.
     */
    public static ReceivedBandwidthActiveFor valueOf(int value_) {
        return map_.e(value_);
    }

    public int getValue() {
        return value_;
    }

    private ReceivedBandwidthActiveFor(int value) {
        value_ = value;
    }

    private final int value_;
    private static T_2<ReceivedBandwidthActiveFor> map_;

    static {
        map_ = new T_2<ReceivedBandwidthActiveFor>(ReceivedBandwidthActiveFor.values().length);
        for (ReceivedBandwidthActiveFor val : ReceivedBandwidthActiveFor.values()) {
            map_.l(val.getValue(), val);
        }
    }
}
