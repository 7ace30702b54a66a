/*
 * Maps numeric tab codes 0 to 2 to constants; Gson matches the SerializedName strings, and
 * valueOf(int) reads a sparse table keyed by getValue that the static block fills.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

/**
 * Represents RMEngagementModelTab.
 */
public enum RMEngagementModelTab {
    /**
     * Unknown RM Engagement Model Tab.
     */
    @SerializedName("0") Unknown(0),

    /**
     * Default RM Tab.
     */
    @SerializedName("1") DefaultRM(1),

    /**
     * Service Team Tab.
     */
    @SerializedName("2") ServiceTeam(2);

    /**
     * Overloads the implicit valueOf(String): valueOf(2) returns ServiceTeam, while an unmapped
     * code such as 3 returns null.
     */
    public static RMEngagementModelTab valueOf(int value_) {
        return map_.get(value_);
    }

    public int getValue() {
        return value_;
    }

    private RMEngagementModelTab(int value) {
        value_ = value;
    }

    private final int value_;
    private static SparseArrayCompat<RMEngagementModelTab> map_;

    static {
        map_ = new SparseArrayCompat<RMEngagementModelTab>(RMEngagementModelTab.values().length);
        for (RMEngagementModelTab val : RMEngagementModelTab.values()) {
            map_.put(val.getValue(), val);
        }
    }
}
