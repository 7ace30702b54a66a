/*
 * Holds the single ordering column of the agent login/logout report, Date with code 0, which Gson
 * writes as "0"; valueOf(int) looks codes up in a static map filled when the class loads.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum OrderByAgentLoginLogoutColumn {

    @SerializedName("0")
    Date(0),
    ;

    private static SparseArrayCompat<OrderByAgentLoginLogoutColumn> map = new SparseArrayCompat<>(values().length);

    static {
        for (OrderByAgentLoginLogoutColumn pageType : OrderByAgentLoginLogoutColumn.values()) {
            map.put(pageType.getValue(), pageType);
        }
    }

    private final int value;

    OrderByAgentLoginLogoutColumn(int value) {
        this.value = value;
    }

    /**
     * Only 0 resolves, to Date; every other code gives null, so callers must check the result.
     */
    public static OrderByAgentLoginLogoutColumn valueOf(int pageType) {
        return map.get(pageType);
    }

    public int getValue() {
        return value;
    }
}
