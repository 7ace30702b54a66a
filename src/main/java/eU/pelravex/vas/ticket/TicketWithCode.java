/*
 * TicketItem built from another item through super(item) that also carries an immutable code
 * string.
 */
package eu.pelravex.vas.ticket;

public final class TicketWithCode extends TicketItem {
    private final String code;

    public TicketWithCode(String code, TicketItem item) {
        super(item);
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
