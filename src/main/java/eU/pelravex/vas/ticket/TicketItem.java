/*
 * Immutable pair of a label and a time in milliseconds; the protected copy constructor lets
 * subclasses such as NamedTicketItem start from an existing item.
 */
package eu.pelravex.vas.ticket;

public class TicketItem {
    private final String label;
    private final long timeMillis;

    protected TicketItem(TicketItem ticketItem) {
        this(ticketItem.label, ticketItem.timeMillis);
    }

    public TicketItem(String label, long timeMillis) {
        this.label = label;
        this.timeMillis = timeMillis;
    }

    public final String getLabel() {
        return this.label;
    }

    public final long getTimeMillis() {
        return this.timeMillis;
    }
}
