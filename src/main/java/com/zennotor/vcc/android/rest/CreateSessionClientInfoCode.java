/*
 * Single-constant enum, LastChatNotDelivered with value 0, written by Gson as the string 0 and
 * looked up from an int by valueOf(int).
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum CreateSessionClientInfoCode {
    @SerializedName("0")
    LastChatNotDelivered(0);

    private final int value;

    public int getValue() {
        return value;
    }

    private static SparseArrayCompat<CreateSessionClientInfoCode> map = new SparseArrayCompat<>(values().length);

    static {
        for (CreateSessionClientInfoCode createSessionClientInfoCode : CreateSessionClientInfoCode.values()) {
            map.put(createSessionClientInfoCode.getValue(), createSessionClientInfoCode);
        }
    }

    public static CreateSessionClientInfoCode valueOf(int createSessionClientInfoCode) {
        // Only key 0 is present, so valueOf(1) or any other number yields null rather than an
        // exception.
        return map.get(createSessionClientInfoCode);
    }

    CreateSessionClientInfoCode(int value) {
        this.value = value;
    }
}
