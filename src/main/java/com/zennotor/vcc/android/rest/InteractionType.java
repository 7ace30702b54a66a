/*
 * Names the interaction media Chat, Audio and Video with codes 0, 1 and 2, which Gson writes as
 * the strings "0", "1" and "2".
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum InteractionType {
    @SerializedName("0")
    Chat(0),
    @SerializedName("1")
    Audio(1),
    @SerializedName("2")
    Video(2);
    
    private static SparseArrayCompat<InteractionType> map = new SparseArrayCompat<>(values().length);
    private final int value;

    static {
        for (InteractionType interactionType : values()) {
            map.put(interactionType.getValue(), interactionType);
        }
    }

    /**
     * Looks up by code in the prebuilt map: valueOf(2) gives Video, and an unknown code such as 3
     * gives null rather than throwing.
     */
    public static InteractionType valueOf(int i) {
        return map.get(i);
    }

    private InteractionType(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }
}
