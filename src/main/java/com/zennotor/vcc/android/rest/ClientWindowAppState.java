/*
 * Maps app window state codes 0 to 2, meaning not changed, foreground and background, to
 * constants. Gson uses the quoted numbers, and valueOf(int) uses a table filled at class load.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum ClientWindowAppState {

    @SerializedName("0")
    NotChanged(0),
    @SerializedName("1")
    Foreground(1),
    @SerializedName("2")
    Background(2);


    private final int value;

    private static SparseArrayCompat<ClientWindowAppState> map = new SparseArrayCompat<>(ClientWindowAppState.values().length);

    static {
        for (ClientWindowAppState state : ClientWindowAppState.values()) {
            map.put(state.getValue(), state);
        }
    }

    private ClientWindowAppState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unknown code such as 3 returns null, not NotChanged, so callers that want a default must
     * supply it themselves.
     */
    public static ClientWindowAppState valueOf(int connType) {
        return map.get(connType);
    }
}
