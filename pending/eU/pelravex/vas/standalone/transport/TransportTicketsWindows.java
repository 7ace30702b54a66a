/*
 * Extends the transport window registry with ticket screens. The constructor swaps three generic
 * windows (products list, embedded menu, favourites) for ticket-specific ones. getWindows returns
 * the parent's windows followed by this class's nine activity windows. TicketWindowKind adds two
 * window names that carry no activity class.
 */
package eu.pelravex.vas.standalone.transport;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.standalone.mobilet.MobiletTicketDetailsActivity;
import eu.pelravex.vas.standalone.mobilet.MobiletTicketsListActivity;
import eu.pelravex.vas.standalone.skycash.transport.SkyCashTicketDetailsActivity;
import eu.pelravex.vas.standalone.skycash.transport.SkyCashTicketsListActivity;
import eu.pelravex.vas.windows.ActivityWindow;
import eu.pelravex.vas.windows.VasWindows;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.TicketWindow;
import unnamed.TicketsActivitiesCreator;
import unnamed.WindowNames;
import unnamed.WindowsEnvironment;

public class TransportTicketsWindows extends BaseTransportWindows {

    public TransportTicketsWindows(WindowsEnvironment env) {
	super(env);
	// Runs after the parent constructor, so the location-selection and order swaps are already in
	// place when these three are added.
	replaceWindow(VasWindows.Activities.PRODUCTS_LIST, Activities.TRANSPORT_TICKETS_LIST);
	replaceWindow(VasWindows.Activities.EMB_APP_MENU, Activities.TRANSPORT_TICKETS_MENU);
	replaceWindow(VasWindows.Activities.FAVOURITES, Activities.FAVOURITE_TRANSPORT_TICKETS);
    }

    @Override
    public Collection<? extends ActivityWindow> getWindows() {
	// The parent returns a fixed-size Arrays.asList view, so it is copied into an ArrayList before
	// anything is appended; calling addAll on the view itself would throw
	// UnsupportedOperationException.
	Collection<? extends ActivityWindow> windows = super.getWindows();
	ArrayList<ActivityWindow> windowsList = new ArrayList<ActivityWindow>(windows);
	// The parent's entries come first, then the nine ticket windows in declaration order.
	Collections.addAll(windowsList, Activities.values());
	return windowsList;
    }

    /**
     * Each constant binds a window to the activity that shows it; several come from the SkyCash
     * and Mobilet packages.
     */
    public enum Activities implements ActivityWindow {
	TRANSPORT_TICKETS_MENU(TransportTicketsMainActivity.class),
	TRANSPORT_TICKETS_LIST(TransportTicketsListActivity.class),
	FAVOURITE_TRANSPORT_TICKETS(FavouriteTransportTicketsListActivity.class),
	SKYCASH_TRANSPORT_TICKETS_LIST(SkyCashTicketsListActivity.class),
	SKYCASH_TRANSPORT_TICKET_DETAILS(SkyCashTicketDetailsActivity.class),
	MOBILET_TRANSPORT_TICKET_DETAILS(MobiletTicketDetailsActivity.class),
	MOBILET_TRANSPORT_TICKETS_LIST(MobiletTicketsListActivity.class),
	ACTIVE_TRANSPORT_TICKETS_LIST(ActiveTicketsListActivity.class),
	TRANSPORT_TICKET_DETAILS(TransportTicketDetailsActivity.class);

	private Class<? extends Activity> mainActivity;

	private Activities(Class<? extends Activity> mainActivity) {
	    this.mainActivity = mainActivity;
	}

	@Override
	public String getWindowName() {
	    return WindowNames.ofActivity(this);
	}

	@Override
	public Class<? extends Activity> getActivityClass() {
	    return mainActivity;
	}

	@Override
	public int describeContents() {
	    return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	    // Only the constant is written, and CREATOR rebuilds it with TicketsActivitiesCreator.
	    ParcelUtils.writeEnum(dest, this);
	}

	public static final Parcelable.Creator<Activities> CREATOR = new TicketsActivitiesCreator();
    }

    /**
     * These windows implement TicketWindow and not ActivityWindow, so they expose a name but no
     * activity class.
     */
    public enum TicketWindowKind implements TicketWindow {
	BUY_TICKETS, MOBILET_HISTORY;

	@Override
	public String getWindowName() {
	    // Uses WindowNames.ofWindow, unlike the activity enums, which use ofActivity.
	    return WindowNames.ofWindow(this);
	}
    }
}
