package com.zennotor.vcc.android.rest;

import androidx.collection.T_2;

import h5.c_2;

public enum OrderByAgentAttendanceColumn {
    @c_2("0")
    Unknown(0),
    @c_2("1")
    DateStarting(1),
    @c_2("2")
    Time(2),
    @c_2("3")
    StaffedTime(3),
    @c_2("4")
    AnsweredCalls(4),
    @c_2("5")
    TalkTime(5),
    @c_2("6")
    OccupiedTime(6),
    @c_2("7")
    AutoACWTime(7),
    @c_2("8")
    AvailabilityTime(8),
    @c_2("9")
    IdleTime(9),
    @c_2("10")
    AUXTime(10),
    @c_2("11")
    NotAvailable(11);

    private final int value;
    private static T_2<OrderByAgentAttendanceColumn> map = new T_2<>(OrderByAgentAttendanceColumn.values().length);

    static {
        // Registration cannot happen in the constructor, because enum constants are built before
        // static fields are initialised and map is still null then. This block runs after map has
        // been assigned.
        for (OrderByAgentAttendanceColumn pageEnum : OrderByAgentAttendanceColumn.values()) {
            map.l(pageEnum.getValue(), pageEnum);
        }
    }

    public static OrderByAgentAttendanceColumn valueOf(int pageType) {
        return map.e(pageType);
    }

    OrderByAgentAttendanceColumn(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
