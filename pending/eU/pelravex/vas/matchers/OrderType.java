package eu.pelravex.vas.matchers;

import enumlist.EnumList;

import kotlin.enums.EnumEntriesKt;

public enum OrderType {
    FREE_ORDER("FREE_ORDER"),
    ;

    public static EnumList<OrderType> getEntries() {
        return ENTRIES;
    }

    /**
     * Built once, so getEntries returns the same list on every call.
     */
    private static final EnumList ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String code;

    OrderType(String str) {
        this.code = str;
    }

    public final String getCode() {
        return this.code;
    }
}
