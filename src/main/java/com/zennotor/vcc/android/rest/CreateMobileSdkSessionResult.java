/*
 * Five outcome codes, 0 to 4, each serialized by Gson as its number string and recoverable from an
 * int through valueOf(int), which reads a SparseArrayCompat filled in the static block.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum CreateMobileSdkSessionResult {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    Created(1),
    @SerializedName("2")
    NotReady(2),
    @SerializedName("3")
    Error(3),
    @SerializedName("4")
    Timeout(4);

    private final int value;

    public int getValue() {
        return value;
    }

    /**
     * Declared before the static block so it is assigned before the loop fills it, because static
     * initializers run in text order.
     */
    private static SparseArrayCompat<CreateMobileSdkSessionResult> map = new SparseArrayCompat<>(values().length);

    static {
        for (CreateMobileSdkSessionResult createMobileSdkSessionResult : CreateMobileSdkSessionResult.values()) {
            map.put(createMobileSdkSessionResult.getValue(), createMobileSdkSessionResult);
        }
    }

    public static CreateMobileSdkSessionResult valueOf(int createMobileSdkSessionResult) {
        return map.get(createMobileSdkSessionResult);
    }

    CreateMobileSdkSessionResult(int value) {
        this.value = value;
    }
}
