package com.zennotor.vcc.android.rest;

import androidx.collection.T_2;

import com.google.gson.annotations.SerializedName;

public enum ChatEntryType {

    /**
     * Each constant's value and annotation string must match. The lookup map is keyed by value.
     */
    @SerializedName("0") Unknown(0),
    @SerializedName("1") ChatMessage(1),
    @SerializedName("2") RichContent(2),
    @SerializedName("3") Deeplink(3);

    private final int value;
    private static T_2<ChatEntryType> map = new T_2<>(values().length);
    static {
        for (ChatEntryType f : values()) {
            map.l(f.getValue(), f);
        }
    }

    public static ChatEntryType valueOf(int value) {
        return map.e(value);
    }

    /**
     * Enum constructors are implicitly private, so values come only from the constants above.
     */
    ChatEntryType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
}
