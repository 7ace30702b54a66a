/*
 * Lists the ten ordering columns of the agent summary report as codes 0 to 9, each matching its
 * Gson name. A static map filled at class load serves valueOf(int), and getValue returns the code.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum OrderByAgentSummaryColumn {

    /**
     * DateStarting is 0 here as in the channel-wise reports, but the same metric can carry a
     * different code in another enum, for example OccupiedTime is 5 here and 39 in
     * OrderByAgentChannelWiseColumn.
     */
    @SerializedName("0")
    DateStarting(0),
    @SerializedName("1")
    AnsweredCalls(1),
    @SerializedName("2")
    AvgTalkTime(2),
    @SerializedName("3")
    AvgAutoACWTime(3),
    @SerializedName("4")
    TalkTime(4),
    @SerializedName("5")
    OccupiedTime(5),
    @SerializedName("6")
    HoldTime(6),
    @SerializedName("7")
    AutoACWTime(7),
    @SerializedName("8")
    AvailTime(8),
    @SerializedName("9")
    IdleTime(9),
    ;

    private static SparseArrayCompat<OrderByAgentSummaryColumn> map = new SparseArrayCompat<>(values().length);

    static {
        for (OrderByAgentSummaryColumn pageType : OrderByAgentSummaryColumn.values()) {
            map.put(pageType.getValue(), pageType);
        }
    }

    private final int value;

    OrderByAgentSummaryColumn(int value) {
        this.value = value;
    }

    /**
     * For example, valueOf(4) gives TalkTime and valueOf(10) gives null.
     */
    public static OrderByAgentSummaryColumn valueOf(int pageType) {
        return map.get(pageType);
    }

    public int getValue() {
        return value;
    }
}
