/*
 * Lists the ordering columns of the canned-message statistics as codes 0 to 2, each matching its
 * Gson name. A static map filled at class load serves valueOf(int).
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum OrderByCannedMessageStatsColumn {

    /**
     * Here 0 is Unknown and DateStarting is 1, unlike the report enums where DateStarting is 0, so
     * a code taken from another column enum picks a different column.
     */
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    DateStarting(1),
    @SerializedName("2")
    TotalUsage(2),
    ;

    private static SparseArrayCompat<OrderByCannedMessageStatsColumn> map = new SparseArrayCompat<>(values().length);

    static {
        for (OrderByCannedMessageStatsColumn pageType : OrderByCannedMessageStatsColumn.values()) {
            map.put(pageType.getValue(), pageType);
        }
    }

    private final int value;

    OrderByCannedMessageStatsColumn(int value) {
        this.value = value;
    }

    public static OrderByCannedMessageStatsColumn valueOf(int pageType) {
        return map.get(pageType);
    }

    public int getValue() {
        return value;
    }
}
