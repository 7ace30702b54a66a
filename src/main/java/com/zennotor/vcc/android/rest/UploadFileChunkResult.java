/*
 * Codes a chunk upload outcome as 0 for Success and 1 for ErrorFromAntivirusChecker; Gson uses the
 * quoted SerializedName strings on the wire.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum UploadFileChunkResult {
    @SerializedName("0")
    Success(0),
    @SerializedName("1")
    ErrorFromAntivirusChecker(1);

    // Lookup from the numeric wire value to the constant
    private static SparseArrayCompat<UploadFileChunkResult> map =
            new SparseArrayCompat<UploadFileChunkResult>(UploadFileChunkResult.values().length);
    static {
        // Runs once at class load, after both constants exist, filling the code-to-constant map
        // that valueOf(int) reads; codes other than 0 and 1 find nothing and give null.
        for(UploadFileChunkResult value : UploadFileChunkResult.values())
            map.put(value.getValue(), value);
    }

    public static UploadFileChunkResult valueOf(int value) {
        return map.get(value);
    }

    private final int value;

    private UploadFileChunkResult(int value) {
        this.value=value;
    }

    public int getValue() {
        return value;
    }
}
