/*
 * Codes the photo view modes Unknown, Standard and Extended as 0 to 2, serialized by Gson as their
 * number strings.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum PhotoViewType {

    @SerializedName("0")
    Unknown(0),

    @SerializedName("1")
    Standard(1),

    @SerializedName("2")
    Extended(2),

    ;

    private static SparseArrayCompat<PhotoViewType> map = new SparseArrayCompat<>(values().length);

    static {
        for (PhotoViewType pageType : PhotoViewType.values()) {
            map.put(pageType.getValue(), pageType);
        }
    }

    private final int value;

    PhotoViewType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any code other than 0, 1 or 2.
     */
    public static PhotoViewType valueOf(int pageType) {
        return map.get(pageType);
    }

    public int getValue() {
        return value;
    }
}
