/*
 * Two template message kinds, Unknown at 0 and Over24Hours at 1, each tied to an int used both as
 * the Gson string and as the key for the reverse lookup.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum SendTemplateMessageToClientType {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    Over24Hours(1);
    /**
     * The static block below must follow this initializer, because static code runs top to bottom
     * and a later initializer would replace the filled map.
     */
    private static SparseArrayCompat<SendTemplateMessageToClientType> map = new SparseArrayCompat<>(values().length);
    static { for (SendTemplateMessageToClientType item : values()) map.put(item.getValue(), item);}
    public static SendTemplateMessageToClientType valueOf(int value) {
    return map.get(value);
    }
    private final int value;
    public int getValue() { return value; }
    private SendTemplateMessageToClientType(int value) { this.value = value; }
}
