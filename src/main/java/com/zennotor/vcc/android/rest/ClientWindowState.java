/*
 * Maps window state codes 0 to 2 to constants. Gson uses the quoted numbers, and valueOf(int)
 * resolves raw ints through a table built at class load.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum ClientWindowState {

    @SerializedName("0")
    NotChanged(0),
    @SerializedName("1")
    Maximized(1),
    @SerializedName("2")
    Minimized(2);


    private final int value;

    private static SparseArrayCompat<ClientWindowState> map = new SparseArrayCompat<>(ClientWindowState.values().length);

    static {
        for (ClientWindowState state : ClientWindowState.values()) {
            map.put(state.getValue(), state);
        }
    }

    private ClientWindowState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null when the code has no constant, for example 5.
     */
    public static ClientWindowState valueOf(int connType) {
        return map.get(connType);
    }
}
