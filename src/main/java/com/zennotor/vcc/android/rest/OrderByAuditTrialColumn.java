/*
 * Holds one ordering column, RequestDateAndTime with code 0, written by Gson as "0". A static map
 * built when the class loads serves valueOf(int).
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum OrderByAuditTrialColumn {

    @SerializedName("0")
    RequestDateAndTime(0),
    ;

    private static SparseArrayCompat<OrderByAuditTrialColumn> map = new SparseArrayCompat<>(values().length);

    static {
        for (OrderByAuditTrialColumn pageType : OrderByAuditTrialColumn.values()) {
            map.put(pageType.getValue(), pageType);
        }
    }

    private final int value;

    OrderByAuditTrialColumn(int value) {
        this.value = value;
    }

    /**
     * Any code other than 0 finds no entry and returns null.
     */
    public static OrderByAuditTrialColumn valueOf(int pageType) {
        return map.get(pageType);
    }

    public int getValue() {
        return value;
    }
}
