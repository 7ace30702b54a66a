package app.res;

/** Generated resource identifiers. */
public final class LayoutIds {
/**
 * All values share the prefix 0x7f06. layoutB and layoutC are consecutive, but layoutA is not.
 */
public static int layoutA = 0x7f0603c0;
public static int layoutB = 0x7f06062a;
public static int layoutC = 0x7f06062b;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int composeFragment = com.calnono.one.pl.app.R.layout.compose_fragment;
    public static int vas_mobilet_ticket_details = com.calnono.one.pl.app.R.layout.vas_mobilet_ticket_details;
    public static int vas_mobilet_ticket_details_parent = com.calnono.one.pl.app.R.layout.vas_mobilet_ticket_details_parent;
    public static int vas_mobilet_ticket_history = com.calnono.one.pl.app.R.layout.vas_mobilet_ticket_history;
    public static int vas_mobilet_ticket_list_item = com.calnono.one.pl.app.R.layout.vas_mobilet_ticket_list_item;
    public static int vas_mobilet_tickets_list_fragment = com.calnono.one.pl.app.R.layout.vas_mobilet_tickets_list_fragment;
    public static int vas_park_on_time_fragment = com.calnono.one.pl.app.R.layout.vas_park_on_time_fragment;
    // (end of the names added for the importers)
}
