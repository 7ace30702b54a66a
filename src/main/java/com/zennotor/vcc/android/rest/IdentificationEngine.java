/*
 * Lists identification engines by integer codes 0 to 3. Gson serializes them as digit strings, and
 * valueOf(int) looks a constant up by code through a sparse array built when the class loads.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum IdentificationEngine {

	@SerializedName("0")
    Unknown(0),
	@SerializedName("1")
    Mitek(1),
	@SerializedName("2")
    Regula(2),
	@SerializedName("3")
    Manual(3);

    private final int value;
    private static SparseArrayCompat<IdentificationEngine> map = new SparseArrayCompat<>(IdentificationEngine.values().length);

    static {
        for (IdentificationEngine elt : IdentificationEngine.values()) {
            map.put(elt.getValue(), elt);
        }
    }

    /**
     * valueOf(3) gives Manual and valueOf(7) gives null; the inherited valueOf(String) matches
     * constant names, so passing "3" there throws IllegalArgumentException.
     */
    public static IdentificationEngine valueOf(int value) {
        return map.get(value);
    }

    IdentificationEngine(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
}
