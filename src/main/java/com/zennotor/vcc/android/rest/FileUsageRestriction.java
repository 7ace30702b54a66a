/*
 * Names where a file may be used, each constant tied to an int; Gson maps it to the digit string,
 * so SendingAndPresentation travels as "2".
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum FileUsageRestriction {

    @SerializedName("0")
    Sending(0),

    @SerializedName("1")
    Presentation(1),

    @SerializedName("2")
    SendingAndPresentation(2);

    /**
     * Declared before the static block so it already exists when the block fills it; moved below
     * the block, the loop would hit null.
     */
    private static SparseArrayCompat<FileUsageRestriction> map = new SparseArrayCompat<>(values().length);
    private final int value;

    static {
        for (FileUsageRestriction fileUsageRestriction : values()) {
            map.put(fileUsageRestriction.getValue(), fileUsageRestriction);
        }
    }

    public static FileUsageRestriction valueOf(int value) {
        return map.get(value);
    }

    FileUsageRestriction(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
