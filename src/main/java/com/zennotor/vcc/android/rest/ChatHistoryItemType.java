/*
 * Maps item-type codes 0 to 5 to named constants. Gson uses the @SerializedName digit strings, and
 * code holding a raw int uses valueOf(int).
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum ChatHistoryItemType {
    @SerializedName("0") ChatMessage(0),
    @SerializedName("1") SentFile(1),
    @SerializedName("2") WelcomeMessage(2),
    @SerializedName("3") RichContent(3),
    @SerializedName("4") Deeplink(4),
    @SerializedName("5") LogEntry(5);
    private final int value;
    private static SparseArrayCompat<ChatHistoryItemType> map = new SparseArrayCompat<ChatHistoryItemType>(ChatHistoryItemType.values().length);
    static {
        for (ChatHistoryItemType val : ChatHistoryItemType.values()) {
            map.put(val.getValue(), val);
        }
    }
    /**
     * SparseArrayCompat.get gives null for a missing key. For example, valueOf(5) is LogEntry and
     * valueOf(6) is null.
     */
    public static ChatHistoryItemType valueOf(int value) {
        return map.get(value);
    }
    private ChatHistoryItemType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
}
