/*
 * Enumerates chat entry kinds with codes 0 to 3, written by Gson as the annotated strings, with
 * valueOf(int) mapping a code back through a map built at class load.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum ChatEntryType {

    @SerializedName("0") Unknown(0),
    @SerializedName("1") ChatMessage(1),
    @SerializedName("2") RichContent(2),
    @SerializedName("3") Deeplink(3);

    private final int value;
    private static SparseArrayCompat<ChatEntryType> map = new SparseArrayCompat<>(values().length);
    static {
        for (ChatEntryType f : values()) {
            map.put(f.getValue(), f);
        }
    }

    /**
     * An unknown code such as 4 returns null, not the Unknown constant.
     */
    public static ChatEntryType valueOf(int value) {
        return map.get(value);
    }

    ChatEntryType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
}
