/*
 * Maps four border kinds to fixed ints; Gson writes each as the decimal string of its int, and
 * valueOf(int) turns a stored int back into a constant through a table built once.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum BorderType {
    @SerializedName("0") Unknown(0),
    @SerializedName("1") None(1),
    @SerializedName("2") FaceBorder(2),
    @SerializedName("3") DocumentBorder(3);
    
    private static SparseArrayCompat<BorderType> map;
    private final int value;

    static {
        map = new SparseArrayCompat<>(values().length);
        for (BorderType type : values()) {
            map.put(type.getValue(), type);
        }
    }

    /**
     * Overloads the built-in valueOf(String), which matches by name; for a number with no
     * constant, such as 4, it returns null.
     */
    public static BorderType valueOf(int value) {
        return map.get(value);
    }

    private BorderType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
