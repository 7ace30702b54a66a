/*
 * Enumerates Automatic and Manual photo taking as codes 0 and 1; Gson uses the SerializedName
 * strings, and valueOf(int) looks a code up in a map filled once in the static block.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum TakePhotoType {
    @SerializedName("0")
    Automatic(0),
    @SerializedName("1")
    Manual(1);

    // Lookup from the numeric wire value to the constant
    private static SparseArrayCompat<TakePhotoType> map =
            new SparseArrayCompat<TakePhotoType>(TakePhotoType.values().length);
    static {
        for(TakePhotoType value : TakePhotoType.values())
            map.put(value.getValue(), value);
    }

    /**
     * Any code other than 0 or 1 gives null.
     */
    public static TakePhotoType valueOf(int value) {
        return map.get(value);
    }

    private final int value;

    private TakePhotoType(int value) {
        this.value=value;
    }

    public int getValue() {
        return value;
    }
}
