/*
 * Two outcome values, Success at 0 and Error at 1, each with a matching Gson wire string and an
 * int-to-constant lookup.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum SecureFilesListReadyState {
    @SerializedName("0")
    Success(0),
    @SerializedName("1")
    Error(1);
    private static SparseArrayCompat<SecureFilesListReadyState> map = new SparseArrayCompat<>(values().length);
    static { for (SecureFilesListReadyState item : values()) map.put(item.getValue(), item);}
    /**
     * Any int other than 0 or 1 returns null, and a switch on that null result throws
     * NullPointerException, so callers need a null check first.
     */
    public static SecureFilesListReadyState valueOf(int value) {
    return map.get(value);
    }
    private final int value;
    public int getValue() { return value; }
    private SecureFilesListReadyState(int value) { this.value = value; }
}
