/*
 * Maps numeric record mode codes 0 to 3 to constants. Gson reads and writes the SerializedName
 * strings, while valueOf(int) turns a raw code into a constant through a sparse table that the
 * static block fills once, when the class is first initialized.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

/**
 * Represents audio video interaction record mode.
 */
public enum RecordAudioVideoInteraction {
    /**
     * Unknown record mode.
     */
    @SerializedName("0") Unknown(0),

    /**
     * Record all interactions.
     */
    @SerializedName("1") RecordAll(1),

    /**
     * Record from start, engaged.
     */
    @SerializedName("2") RecordFromStartEngaged(2),

    /**
     * Record from start, disengaged.
     */
    @SerializedName("3") RecordFromStartDisengaged(3);

    public static RecordAudioVideoInteraction valueOf(int value_) {
        // A code absent from the table, such as 4, returns null rather than throwing, so callers
        // must check the result.
        return map_.get(value_);
    }

    public int getValue() {
        return value_;
    }

    private RecordAudioVideoInteraction(int value) {
        value_ = value;
    }

    private final int value_;
    private static SparseArrayCompat<RecordAudioVideoInteraction> map_;

    static {
        map_ = new SparseArrayCompat<RecordAudioVideoInteraction>(RecordAudioVideoInteraction.values().length);
        for (RecordAudioVideoInteraction val : RecordAudioVideoInteraction.values()) {
            map_.put(val.getValue(), val);
        }
    }
}
