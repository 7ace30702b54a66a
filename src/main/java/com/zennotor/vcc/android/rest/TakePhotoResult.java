/*
 * Maps photo-taking outcomes to numeric codes: Gson reads and writes each constant as the quoted
 * number in its SerializedName, and valueOf(int) turns a raw code back into a constant.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum TakePhotoResult {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    Success(1),
    @SerializedName("2")
    ExceededNumberOfTries(2),
    @SerializedName("4")
    GoBack(4),
    @SerializedName("5")
    ClientTechnicalError(5),
    @SerializedName("6")
    Cancel(6);

    // Lookup from the numeric wire value to the constant
    private static SparseArrayCompat<TakePhotoResult> map =
            new SparseArrayCompat<TakePhotoResult>(TakePhotoResult.values().length);
    static {
        for(TakePhotoResult value : TakePhotoResult.values())
            map.put(value.getValue(), value);
    }

    /**
     * Returns null for any code that has no constant, such as 3, which no constant uses, or 7.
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
