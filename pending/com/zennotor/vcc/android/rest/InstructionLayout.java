package com.zennotor.vcc.android.rest;

import androidx.collection.T_2;

import com.google.gson.annotations.SerializedName;

public enum InstructionLayout {

	/**
	 * Unknown takes 0. Annotation strings mirror the numbers.
	 */
	@SerializedName("0")
    Unknown(0),
	@SerializedName("1")
    Vertical(1),
	@SerializedName("2")
    Horizontal(2);

    private final int value;
    private static T_2<InstructionLayout> map = new T_2<>(InstructionLayout.values().length);

    static {
        for (InstructionLayout elt : InstructionLayout.values()) {
            map.l(elt.getValue(), elt);
        }
    }

    /**
     * Numeric lookup, independent of the constant names.
     */
    public static InstructionLayout valueOf(int value) {
        return map.e(value);
    }

    InstructionLayout(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
}
