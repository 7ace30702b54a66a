package com.zennotor.vcc.android.rest;

import androidx.collection.T_2;

import com.google.gson.annotations.SerializedName;

public enum IdentificationEngine {

	/**
	 * Annotation strings track the constructor numbers. Unknown takes 0.
	 */
	@SerializedName("0")
    Unknown(0),
	@SerializedName("1")
    Mitek(1),
	@SerializedName("2")
    Regula(2),
	@SerializedName("3")
    Manual(3);

    private final int value;
    private static T_2<IdentificationEngine> map = new T_2<>(IdentificationEngine.values().length);

    static {
        for (IdentificationEngine elt : IdentificationEngine.values()) {
            map.l(elt.getValue(), elt);
        }
    }

    /**
     * Goes through map by number, never by constant name.
     */
    public static IdentificationEngine valueOf(int value) {
        return map.e(value);
    }

    IdentificationEngine(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
}
