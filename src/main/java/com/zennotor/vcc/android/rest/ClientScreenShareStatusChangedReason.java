/*
 * Lists the reasons a screen share status changed, with codes 0 to 3. Gson maps each constant to
 * its quoted number, and valueOf(int) looks raw codes up in a table built at class load.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum ClientScreenShareStatusChangedReason {

    @SerializedName("0")
    ClientManual(0),
    @SerializedName("1")
    DeviceSystemError(1),
    @SerializedName("2")
    NotEnoughDiskSpace(2),
    @SerializedName("3")
    ScreenSharingLockError(3);


    private final int value;

    /**
     * The capacity is set to the number of constants, which is four, so filling the table in the
     * static block never needs to grow it.
     */
    private static SparseArrayCompat<ClientScreenShareStatusChangedReason> map = new SparseArrayCompat<ClientScreenShareStatusChangedReason>(ClientScreenShareStatusChangedReason.values().length);

    static {
        for (ClientScreenShareStatusChangedReason status : ClientScreenShareStatusChangedReason.values()) {
            map.put(status.getValue(), status);
        }
    }

    private ClientScreenShareStatusChangedReason(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Codes outside 0 to 3 return null.
     */
    public static ClientScreenShareStatusChangedReason valueOf(int connType) {
        return map.get(connType);
    }
}
