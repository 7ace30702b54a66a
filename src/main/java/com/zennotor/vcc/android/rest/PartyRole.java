/*
 * Maps the roles a party can take in a conversation to codes 0 to 4, each serialized by Gson as
 * the text of its code. A static map built when the class loads serves valueOf(int).
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum PartyRole {

    @SerializedName("0")
    Unknown(0),

    @SerializedName("1")
    Customer(1),

    @SerializedName("2")
    Agent(2),

    @SerializedName("3")
    Inquirer(3),

    @SerializedName("4")
    AgentGuest(4),
    ;

    private static SparseArrayCompat<PartyRole> map = new SparseArrayCompat<>(values().length);

    static {
        for (PartyRole pageType : PartyRole.values()) {
            map.put(pageType.getValue(), pageType);
        }
    }

    private final int value;

    PartyRole(int value) {
        this.value = value;
    }

    /**
     * For example, valueOf(2) gives Agent, valueOf(0) gives Unknown, and valueOf(5) gives null.
     */
    public static PartyRole valueOf(int pageType) {
        return map.get(pageType);
    }

    public int getValue() {
        return value;
    }

}
