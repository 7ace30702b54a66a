/*
 * Three confirmation states, Unknown at 0, Confirmed at 1 and Rejected at 2, each sent by Gson as
 * its number string, with valueOf(int) mapping numbers back.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum DataConfirmation {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    Confirmed(1),
    @SerializedName("2")
    Rejected(2);

    private final int value;

    public int getValue() {
        return value;
    }

    private static SparseArrayCompat<DataConfirmation> map = new SparseArrayCompat<>(values().length);

    static {
        // Runs once at class load; if two constants shared a number, the later one would replace
        // the earlier in the table.
        for (DataConfirmation dataConfirmation : DataConfirmation.values()) {
            map.put(dataConfirmation.getValue(), dataConfirmation);
        }
    }

    public static DataConfirmation valueOf(int dataConfirmation) {
        return map.get(dataConfirmation);
    }

    DataConfirmation(int value) {
        this.value = value;
    }
}
