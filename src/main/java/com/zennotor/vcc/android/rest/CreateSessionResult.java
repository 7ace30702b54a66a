/*
 * Three session outcomes numbered 0 to 2, serialized by Gson as the number's string, with
 * valueOf(int) resolving a raw number through a table built once when the class loads.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum CreateSessionResult {
    @SerializedName("0")
    Completed(0),
    @SerializedName("1")
    PrivateModeNotAllowed(1),
    @SerializedName("2")
    ClientBanned(2);

    private final int value;

    public int getValue() {
        return value;
    }

    private static SparseArrayCompat<CreateSessionResult> map = new SparseArrayCompat<>(values().length);

    static {
        for (CreateSessionResult createSessionResult : CreateSessionResult.values()) {
            map.put(createSessionResult.getValue(), createSessionResult);
        }
    }

    public static CreateSessionResult valueOf(int createSessionResult) {
        // For example, valueOf(2) returns ClientBanned, and a number outside 0 to 2 returns null.
        return map.get(createSessionResult);
    }

    CreateSessionResult(int value) {
        this.value = value;
    }
}
