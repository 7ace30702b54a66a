/*
 * Two ticket modes. Their entries are built once from values() and exposed as Kotlin EnumEntries.
 */
package eu.pelravex.vas.ticket;

import kotlin.enums.EnumEntries;

public enum TicketOption {
    BASIC,
    PROLONG_ANOTHER_TICKET;

    private static final EnumEntries<TicketOption> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TicketOption> getEntries() {
        return entries;
    }
}
