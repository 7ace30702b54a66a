/*
 * Maps phone call status codes 0 to 2 to constants. Gson uses the quoted numbers, and valueOf(int)
 * uses a table filled when the class loads.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum ClientPhoneCallStatus {

    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    PhoneCallStarted(1),
    @SerializedName("2")
    PhoneCallEnded(2);


    private final int value;

    private static SparseArrayCompat<ClientPhoneCallStatus> map = new SparseArrayCompat<>(ClientPhoneCallStatus.values().length);

    static {
        for (ClientPhoneCallStatus status : ClientPhoneCallStatus.values()) {
            map.put(status.getValue(), status);
        }
    }

    private ClientPhoneCallStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * SparseArrayCompat.get gives null for a missing key, so an unknown code such as 3 returns
     * null rather than Unknown.
     */
    public static ClientPhoneCallStatus valueOf(int connType) {
        return map.get(connType);
    }
}
