/*
 * Names the eight ordering columns of the workgroup summary report as codes 0 to 7, serialized by
 * Gson as their number strings. A static map filled when the class loads serves valueOf(int).
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum OrderByWorkgroupSummaryColumn {

    @SerializedName("0")
    DateStarting(0),
    @SerializedName("1")
    AnsweredCalls(1),
    @SerializedName("2")
    AvgAbandonedTime(2),
    @SerializedName("3")
    AvgWaitTime(3),
    @SerializedName("4")
    AvgTalkTime(4),
    @SerializedName("5")
    AvgAutoACWTime(5),
    @SerializedName("6")
    AbanCalls(6),
    @SerializedName("7")
    MaxDelay(7),
    ;

    private static SparseArrayCompat<OrderByWorkgroupSummaryColumn> map = new SparseArrayCompat<>(values().length);

    static {
        for (OrderByWorkgroupSummaryColumn pageType : OrderByWorkgroupSummaryColumn.values()) {
            map.put(pageType.getValue(), pageType);
        }
    }

    private final int value;

    OrderByWorkgroupSummaryColumn(int value) {
        this.value = value;
    }

    /**
     * For example, valueOf(6) gives AbanCalls and valueOf(8) gives null.
     */
    public static OrderByWorkgroupSummaryColumn valueOf(int pageType) {
        return map.get(pageType);
    }

    public int getValue() {
        return value;
    }
}
