/*
 * Codes the two image ad layouts as 0 and 1, which Gson writes as "0" and "1"; valueOf(int) finds
 * a constant through a sparse array filled when the class loads.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum ImageAdType {

	@SerializedName("0")
    FullScreen(0),
	@SerializedName("1")
    Horizontal(1);

    private final int value;
    private static SparseArrayCompat<ImageAdType> map = new SparseArrayCompat<>(ImageAdType.values().length);

    static {
        for (ImageAdType elt : ImageAdType.values()) {
            map.put(elt.getValue(), elt);
        }
    }

    public static ImageAdType valueOf(int value) {
        // Any code other than 0 or 1 returns null.
        return map.get(value);
    }

    ImageAdType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
}
