/*
 * Maps screen share status codes 0 to 3 to constants. Gson reads and writes the quoted numbers,
 * and valueOf(int) resolves raw codes through a table filled at class load.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum ClientScreenShareStatus {

    @SerializedName("0")
    NotStarted(0),
    @SerializedName("1")
    Started(1),
    @SerializedName("2")
    Stopped(2),
    @SerializedName("3")
    Cancelled(3);


    private final int value;

    private static SparseArrayCompat<ClientScreenShareStatus> map = new SparseArrayCompat<ClientScreenShareStatus>(ClientScreenShareStatus.values().length);

    static {
        for (ClientScreenShareStatus status : ClientScreenShareStatus.values()) {
            map.put(status.getValue(), status);
        }
    }

    private ClientScreenShareStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for any code other than 0 to 3, not NotStarted.
     */
    public static ClientScreenShareStatus valueOf(int connType) {
        return map.get(connType);
    }
}
