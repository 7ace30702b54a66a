/*
 * Holds one ordering column, ReviewedDateAndTime with code 0, whose Gson name is "0". A static map
 * filled at class load backs valueOf(int).
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum OrderByAudtiTrialColumn {

    @SerializedName("0")
    ReviewedDateAndTime(0),
    ;

    private static SparseArrayCompat<OrderByAudtiTrialColumn> map = new SparseArrayCompat<>(values().length);

    static {
        for (OrderByAudtiTrialColumn pageType : OrderByAudtiTrialColumn.values()) {
            map.put(pageType.getValue(), pageType);
        }
    }

    private final int value;

    OrderByAudtiTrialColumn(int value) {
        this.value = value;
    }

    /**
     * Returns ReviewedDateAndTime for 0 and null for any other code.
     */
    public static OrderByAudtiTrialColumn valueOf(int pageType) {
        return map.get(pageType);
    }

    public int getValue() {
        return value;
    }
}
