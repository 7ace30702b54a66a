/*
 * Codes which party a photo is taken of, 0 to 2, using the same Gson-name and static-map lookup
 * scheme as the other coded enums.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum PartyToTakePhoto {

    @SerializedName("0")
    Unknown(0),

    /**
     * Agent is 1 and Customer is 2 here, the reverse of PartyRole, where Customer is 1 and Agent
     * is 2, so a code from one enum cannot be passed to the other.
     */
    @SerializedName("1")
    Agent(1),

    @SerializedName("2")
    Customer(2),

    ;

    private static SparseArrayCompat<PartyToTakePhoto> map = new SparseArrayCompat<>(values().length);

    static {
        for (PartyToTakePhoto pageType : PartyToTakePhoto.values()) {
            map.put(pageType.getValue(), pageType);
        }
    }

    private final int value;

    PartyToTakePhoto(int value) {
        this.value = value;
    }

    public static PartyToTakePhoto valueOf(int pageType) {
        return map.get(pageType);
    }

    public int getValue() {
        return value;
    }

}
