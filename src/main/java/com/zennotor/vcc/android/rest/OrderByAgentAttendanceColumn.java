/*
 * Numbers twelve sort columns with codes 0 to 11 and no gaps. It looks constants up by code
 * through valueOf(int), backed by a SparseArrayCompat filled when the enum loads.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum OrderByAgentAttendanceColumn {
    /**
     * Unknown is a real constant with code 0, so valueOf(0) returns Unknown. Only codes outside 0
     * to 11, such as 12 or -1, return null.
     */
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    DateStarting(1),
    @SerializedName("2")
    Time(2),
    @SerializedName("3")
    StaffedTime(3),
    @SerializedName("4")
    AnsweredCalls(4),
    @SerializedName("5")
    TalkTime(5),
    @SerializedName("6")
    OccupiedTime(6),
    @SerializedName("7")
    AutoACWTime(7),
    @SerializedName("8")
    AvailabilityTime(8),
    @SerializedName("9")
    IdleTime(9),
    @SerializedName("10")
    AUXTime(10),
    @SerializedName("11")
    NotAvailable(11);

    private final int value;
    /**
     * The map is sized to the 12 constants up front, so the loop below fills it without growing.
     */
    private static SparseArrayCompat<OrderByAgentAttendanceColumn> map = new SparseArrayCompat<>(OrderByAgentAttendanceColumn.values().length);

    static {
        for (OrderByAgentAttendanceColumn pageEnum : OrderByAgentAttendanceColumn.values()) {
            map.put(pageEnum.getValue(), pageEnum);
        }
    }

    public static OrderByAgentAttendanceColumn valueOf(int pageType) {
        return map.get(pageType);
    }

    OrderByAgentAttendanceColumn(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
