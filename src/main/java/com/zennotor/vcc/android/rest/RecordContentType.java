package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

/**
 * Represents type of the content to record.
 */
public enum RecordContentType {
    /**
     * Indicates that record contains client files.
     */
    @SerializedName("0") ClientFiles(0),

    /**
     * Indicates that record contains agent files.
     */
    @SerializedName("1") AgentFiles(1),

    /**
     * Indicates that record contains presentation.
     */
    @SerializedName("2") Presentation(2);

    /**
     * Codes start at 0 with ClientFiles, and there is no Unknown constant here, unlike in most
     * sibling enums.
     */
    public static RecordContentType valueOf(int value_) {
        return map_.get(value_);
    }

    public int getValue() {
        return value_;
    }

    /**
     * Keep this argument equal to the number in each constant's annotation string; nothing here
     * checks that the two match.
     */
    private RecordContentType(int value) {
        value_ = value;
    }

    private final int value_;
    private static SparseArrayCompat<RecordContentType> map_;

    static {
        map_ = new SparseArrayCompat<RecordContentType>(RecordContentType.values().length);
        for (RecordContentType val : RecordContentType.values()) {
            map_.put(val.getValue(), val);
        }
    }
}
