package com.zennotor.vcc.android.rest;

import androidx.collection.T_2;

import com.google.gson.annotations.SerializedName;

public enum ImageSize {

	/**
	 * Keep each annotation string equal to its constructor number.
	 */
	@SerializedName("0")
    Small(0),
	@SerializedName("1")
    Medium(1),
	@SerializedName("2")
    Large(2);

    private final int value;
    private static T_2<ImageSize> map = new T_2<>(ImageSize.values().length);

    static {
        for (ImageSize elt : ImageSize.values()) {
            map.l(elt.getValue(), elt);
        }
    }

    /**
     * Looks up by number. Use getValue(), not ordinal(), when producing that number.
     */
    public static ImageSize valueOf(int value) {
        return map.e(value);
    }

    ImageSize(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
}
