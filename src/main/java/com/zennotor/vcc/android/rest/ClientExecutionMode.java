/*
 * Maps the execution-mode codes 0 and 1 to constants. Gson reads and writes each constant as its
 * quoted number, such as "1" for Private, and code holding a raw int uses the lookup table built
 * at class load.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum ClientExecutionMode {

    @SerializedName("0")
    Default(0),
    @SerializedName("1")
    Private(1);


    private final int value;

    private static SparseArrayCompat<ClientExecutionMode> map = new SparseArrayCompat<>(ClientExecutionMode.values().length);

    static {
        for (ClientExecutionMode status : ClientExecutionMode.values()) {
            map.put(status.getValue(), status);
        }
    }

    private ClientExecutionMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for any code with no constant. For example, 2 or -1 yields null, so callers
     * must check the result before using it.
     */
    public static ClientExecutionMode valueOf(int connType) {
        return map.get(connType);
    }
}
