package com.zennotor.vcc.android.rest;

import androidx.collection.T_2;

import h5.c_2;

/**
 * Uses 0 for NotChanged like ClientWindowState, but the two enums are separate types and their
 * numbers are not interchangeable.
 */
public enum ClientWindowAppState {

    @c_2("0")
    NotChanged(0),
    @c_2("1")
    Foreground(1),
    @c_2("2")
    Background(2);


    private final int value;

    /**
     * Filled by the static block after the constants exist, because an enum constructor may not
     * read this field.
     */
    private static T_2<ClientWindowAppState> map = new T_2<>(ClientWindowAppState.values().length);

    static {
        for (ClientWindowAppState state : ClientWindowAppState.values()) {
            map.l(state.getValue(), state);
        }
    }

    private ClientWindowAppState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ClientWindowAppState valueOf(int connType) {
        return map.e(connType);
    }
}
