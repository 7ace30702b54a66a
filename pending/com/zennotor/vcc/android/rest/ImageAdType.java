package com.zennotor.vcc.android.rest;

import androidx.collection.T_2;

import com.google.gson.annotations.SerializedName;

public enum ImageAdType {

	/**
	 * The annotation value and the constructor number must stay equal.
	 */
	@SerializedName("0")
    FullScreen(0),
	@SerializedName("1")
    Horizontal(1);

    private final int value;
    private static T_2<ImageAdType> map = new T_2<>(ImageAdType.values().length);

    static {
        for (ImageAdType elt : ImageAdType.values()) {
            map.l(elt.getValue(), elt);
        }
    }

    /**
     * Use getValue() with this method rather than ordinal(). They agree only while the declaration
     * order stays unchanged.
     */
    public static ImageAdType valueOf(int value) {
        return map.e(value);
    }

    ImageAdType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
}
