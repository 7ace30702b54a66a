package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import h5.c_2;

/**
 * Result codes of a photo step. The numbers are not contiguous: 3 is skipped.
 */
public enum TakePhotoResult {
    @c_2("0")
    Unknown(0),
    @c_2("1")
    Success(1),
    @c_2("2")
    ExceededNumberOfTries(2),
    @c_2("4")
    GoBack(4),
    @c_2("5")
    ClientTechnicalError(5),
    @c_2("6")
    Cancel(6);

    // Lookup from the numeric wire value to the constant
    private static SparseArrayCompat<TakePhotoResult> map =
            new SparseArrayCompat<TakePhotoResult>(TakePhotoResult.values().length);
    static {
        for(TakePhotoResult value : TakePhotoResult.values())
            map.put(value.getValue(), value);
    }

    /**
     * Returns null for any unmapped number, such as 3 or 7. This overloads Enum.valueOf(String)
     * rather than replacing it.
     */
    public static TakePhotoResult valueOf(int value) {
        return map.get(value);
    }

    private final int value;

    private TakePhotoResult(int value) {
        this.value=value;
    }

    public int getValue() {
        return value;
    }
}
