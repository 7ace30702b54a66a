/*
 * Names three client activity states with codes 0 to 2. Gson reads them from the @SerializedName
 * digit strings, and valueOf(int) looks a code up in a SparseArrayCompat filled when the enum
 * loads.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum ClientActivityChangedState {
    @SerializedName("0") Active(0),
    @SerializedName("1") InactivityWarning(1),
    @SerializedName("2") Inactive(2);
    private final int value;
    private static SparseArrayCompat<ClientActivityChangedState> map = new SparseArrayCompat<ClientActivityChangedState>(ClientActivityChangedState.values().length);
    static {
        for (ClientActivityChangedState val : ClientActivityChangedState.values()) {
            map.put(val.getValue(), val);
        }
    }
    /**
     * For example, valueOf(1) returns InactivityWarning. An unmapped code such as 3 returns null
     * rather than throwing.
     */
    public static ClientActivityChangedState valueOf(int value) {
        return map.get(value);
    }
    private ClientActivityChangedState(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
}
