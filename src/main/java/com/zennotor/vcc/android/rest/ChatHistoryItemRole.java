/*
 * Maps role codes 0 to 4 of a chat history item to constants. Gson uses the @SerializedName digit
 * strings, and raw ints go through valueOf(int).
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum ChatHistoryItemRole {
    @SerializedName("0") Unknown(0),
    @SerializedName("1") Customer(1),
    @SerializedName("2") Agent(2),
    @SerializedName("3") Inquirer(3),
    @SerializedName("4") SystemInformation(4);
    private final int value;
    private static SparseArrayCompat<ChatHistoryItemRole> map = new SparseArrayCompat<ChatHistoryItemRole>(ChatHistoryItemRole.values().length);
    static {
        for (ChatHistoryItemRole val : ChatHistoryItemRole.values()) {
            map.put(val.getValue(), val);
        }
    }
    /**
     * Overloads the implicit valueOf(String) with a lookup in the map filled at class load. For
     * example, valueOf(2) gives Agent and valueOf(9) gives null.
     */
    public static ChatHistoryItemRole valueOf(int value) {
        return map.get(value);
    }
    private ChatHistoryItemRole(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
}
