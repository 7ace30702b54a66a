/*
 * Codes instruction layouts as Unknown 0, Vertical 1 and Horizontal 2. Gson writes each one as its
 * code string, and valueOf(int) uses a sparse array filled when the class loads.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum InstructionLayout {

	@SerializedName("0")
    Unknown(0),
	@SerializedName("1")
    Vertical(1),
	@SerializedName("2")
    Horizontal(2);

    private final int value;
    private static SparseArrayCompat<InstructionLayout> map = new SparseArrayCompat<>(InstructionLayout.values().length);

    static {
        for (InstructionLayout elt : InstructionLayout.values()) {
            map.put(elt.getValue(), elt);
        }
    }

    public static InstructionLayout valueOf(int value) {
        // valueOf(1) returns Vertical; an unlisted code returns null, not Unknown.
        return map.get(value);
    }

    InstructionLayout(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
}
