/*
 * Maps the sizes Small, Medium and Large to codes 0, 1 and 2. Gson uses those codes as strings,
 * and valueOf(int) resolves a code through a sparse array filled when the class loads.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum ImageSize {

	@SerializedName("0")
    Small(0),
	@SerializedName("1")
    Medium(1),
	@SerializedName("2")
    Large(2);

    private final int value;
    private static SparseArrayCompat<ImageSize> map = new SparseArrayCompat<>(ImageSize.values().length);

    static {
        for (ImageSize elt : ImageSize.values()) {
            map.put(elt.getValue(), elt);
        }
    }

    public static ImageSize valueOf(int value) {
        // A code of 3 or -1 gives null.
        return map.get(value);
    }

    ImageSize(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
}
