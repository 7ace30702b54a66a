/*
 * Enumerates the thirteen ordering columns of the call records list as codes 0 to 12. Gson reads
 * and writes each one by the text of its code, and valueOf(int) answers from a static map built
 * when the class loads.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum OrderByCallRecordsColumn {

    /**
     * Codes must stay unique and equal to the annotation string; a duplicate would leave the map
     * holding only the later constant.
     */
    @SerializedName("0")
    Date(0),
    @SerializedName("1")
    TalkTime(1),
    @SerializedName("2")
    HoldTime(2),
    @SerializedName("3")
    AutoACWTime(3),
    @SerializedName("4")
    Transferred(4),
    @SerializedName("5")
    DirectAgentCall(5),
    @SerializedName("6")
    WaitTime(6),
    @SerializedName("7")
    ClientFiles(7),
    @SerializedName("8")
    AgentFiles(8),
    @SerializedName("9")
    Presentation(9),
    @SerializedName("10")
    PresentationDuration(10),
    @SerializedName("11")
    Requeued(11),
    @SerializedName("12")
    Redirected(12),
    ;

    private static SparseArrayCompat<OrderByCallRecordsColumn> map = new SparseArrayCompat<>(values().length);

    static {
        for (OrderByCallRecordsColumn pageType : OrderByCallRecordsColumn.values()) {
            map.put(pageType.getValue(), pageType);
        }
    }

    private final int value;

    OrderByCallRecordsColumn(int value) {
        this.value = value;
    }

    /**
     * For example, valueOf(12) gives Redirected and valueOf(13) gives null.
     */
    public static OrderByCallRecordsColumn valueOf(int pageType) {
        return map.get(pageType);
    }

    public int getValue() {
        return value;
    }
}
