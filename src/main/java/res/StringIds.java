package res;

/**
 * Resource ids (strings) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class StringIds {
    public static int eventActiveTicketDetailsTitle = com.calnono.one.pl.app.R.string.event_active_ticket_details_title;
    public static int eventActiveTicketsTitle = com.calnono.one.pl.app.R.string.event_active_tickets_title;
    public static int eventDetailsTitle = com.calnono.one.pl.app.R.string.event_details_title;
    public static int eventsScheduleTitle = com.calnono.one.pl.app.R.string.events_schedule_title;
    public static int highwayBlocked = com.calnono.one.pl.app.R.string.highway_blocked;
    public static int highwayNoPaymentMode = com.calnono.one.pl.app.R.string.highway_no_payment_mode;
    public static int highwayPaidOnline = com.calnono.one.pl.app.R.string.highway_paid_online;
    public static int highwayPending = com.calnono.one.pl.app.R.string.highway_pending;
    public static int highwayRegistered = com.calnono.one.pl.app.R.string.highway_registered;
}
