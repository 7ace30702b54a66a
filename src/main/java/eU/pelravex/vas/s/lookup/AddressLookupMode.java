/*
 * Lists two address lookup modes. The entries list is built once from values(), and getEntries
 * returns that same instance on every call.
 */
package eu.pelravex.vas.s.lookup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AddressLookupMode {
    OnlyNow,
    AskServer;

    private static final EnumEntries<AddressLookupMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AddressLookupMode> getEntries() {
        return $ENTRIES;
    }
}
