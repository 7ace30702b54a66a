/*
 * Lists order kinds, each tied to a fixed string code, and exposes them as Kotlin enum entries for
 * Kotlin callers.
 */
package eu.pelravex.vas.matchers;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum OrderType {
    FREE_ORDER("FREE_ORDER"),
    ;

    public static EnumEntries<OrderType> getEntries() {
        return ENTRIES;
    }

    /**
     * Built once from values() when the class loads, so getEntries returns the same list object on
     * every call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String code;

    OrderType(String str) {
        this.code = str;
    }

    public final String getCode() {
        return this.code;
    }
}
