package com.zennotor.vcc.android.rest;

import androidx.collection.T_2;

import h5.c_2;

/**
 * The numbers match declaration order here, but lookup goes through the map, never through
 * ordinal().
 */
public enum ClientFeature {

    @c_2("0")
    Unknown(0),
    @c_2("1")
    PresentationBrush(1),
    @c_2("2")
    Upgrade(2),
    @c_2("3")
    Presentation(3),
    @c_2("4")
    ClientScreenSharing(4);


    private final int value;

    /**
     * Sized to the constant count and filled in the static block, since the constants exist before
     * static fields are set.
     */
    private static T_2<ClientFeature> map = new T_2<>(ClientFeature.values().length);

    static {
        for (ClientFeature status : ClientFeature.values()) {
            map.l(status.getValue(), status);
        }
    }

    private ClientFeature(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Takes the number from getValue(). valueOf("Upgrade") still goes to the built-in name lookup.
     */
    public static ClientFeature valueOf(int connType) {
        return map.e(connType);
    }
}
