/*
 * Names six ordering columns as codes 0 to 5, each serialized by Gson as its number string. A
 * static map filled during class loading turns codes back into constants, and getValue gives the
 * code.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum OrderByBSMColumn {

    @SerializedName("0")
    Timestamp(0),
    @SerializedName("1")
    AgentData(1),
    @SerializedName("2")
    AgentId(2),
    @SerializedName("3")
    CustomerData(3),
    @SerializedName("4")
    Id(4),
    @SerializedName("5")
    MessageCategory(5),
    ;

    private static SparseArrayCompat<OrderByBSMColumn> map = new SparseArrayCompat<>(values().length);

    static {
        for (OrderByBSMColumn pageType : OrderByBSMColumn.values()) {
            map.put(pageType.getValue(), pageType);
        }
    }

    private final int value;

    OrderByBSMColumn(int value) {
        this.value = value;
    }

    /**
     * For example, valueOf(2) gives AgentId, and a code past 5 gives null.
     */
    public static OrderByBSMColumn valueOf(int pageType) {
        return map.get(pageType);
    }

    public int getValue() {
        return value;
    }
}
