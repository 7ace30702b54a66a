package eu.pelravex.vas.ticket;

import enumlist.EnumList;

public enum TicketOption {
    BASIC,
    PROLONG_ANOTHER_TICKET;

    /**
     * Built once from values(); getEntries returns this same instance on every call.
     */
    private static final EnumList<TicketOption> entries = kotlin.enums.a_2.a(values());

    public static EnumList<TicketOption> getEntries() {
        return entries;
    }
}
