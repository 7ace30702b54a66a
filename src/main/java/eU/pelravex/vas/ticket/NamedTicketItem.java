/*
 * Ticket item that also carries a ticket name and an active flag, taking its label and time from
 * an existing TicketItem.
 */
package eu.pelravex.vas.ticket;

public final class NamedTicketItem extends TicketItem {
    private final String ticketName;
    private final boolean active;

    public NamedTicketItem(String ticketName, boolean active, TicketItem ticketItem) {
        super(ticketItem);
        this.ticketName = ticketName;
        this.active = active;
    }

    public final String getTicketName() {
        return this.ticketName;
    }

    public final boolean isActive() {
        return this.active;
    }
}
