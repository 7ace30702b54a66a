/*
 * Lists the client feature codes 0 to 4 as constants. Gson maps each one to and from its quoted
 * number, and valueOf(int) looks raw ints up in a table filled when the class loads.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum ClientFeature {

    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    PresentationBrush(1),
    @SerializedName("2")
    Upgrade(2),
    @SerializedName("3")
    Presentation(3),
    @SerializedName("4")
    ClientScreenSharing(4);


    private final int value;

    /**
     * The static block below fills this table. That works because enum constants are created
     * before later static fields, so values() already holds every constant at this point.
     */
    private static SparseArrayCompat<ClientFeature> map = new SparseArrayCompat<>(ClientFeature.values().length);

    static {
        for (ClientFeature status : ClientFeature.values()) {
            map.put(status.getValue(), status);
        }
    }

    private ClientFeature(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ClientFeature valueOf(int connType) {
        return map.get(connType);
    }
}
