/*
 * Two-constant enum that Gson's SerializedName writes as the string of its number, with
 * valueOf(int) mapping a number back through a lookup table filled once at class load.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum ConfirmDataType {
    @SerializedName("0")
    Ocr(0),
    @SerializedName("1")
    ExternalForm(1);

    private final int value;

    public int getValue() {
        return value;
    }

    private static SparseArrayCompat<ConfirmDataType> map = new SparseArrayCompat<>(values().length);

    static {
        for (ConfirmDataType confirmDataType : ConfirmDataType.values()) {
            map.put(confirmDataType.getValue(), confirmDataType);
        }
    }

    public static ConfirmDataType valueOf(int confirmDataType) {
        // Returns null for any number other than 0 or 1.
        return map.get(confirmDataType);
    }

    ConfirmDataType(int value) {
        this.value = value;
    }
}
