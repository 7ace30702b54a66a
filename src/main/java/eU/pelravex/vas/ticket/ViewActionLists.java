/*
 * Returns exactly three elements as an array passed to ImmutableLists.ofArray. Raw types let
 * callers mix differently typed actions, and TicketDetailsFragment only reads the result through
 * addAll.
 */
package eu.pelravex.vas.ticket;

import com.calnono.one.branchlocator.ImmutableLists;

import java.util.List;

public final class ViewActionLists {
    public static List listOf(Object a,
                              Object b,
                              Object c) {
        return ImmutableLists.ofArray(new Object[]{a, b, c});
    }
}
