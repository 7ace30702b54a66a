/*
 * Registers the event-ticket screens with a caching navigator and sends four generic activity
 * screens to event-specific ones. The constructor hands the delegate to CachingNavigator before
 * adding the redirects, and loadScreens supplies the screen set that the base class caches. Each
 * EventsScreen constant ties a key from ScreenNames to one activity class. It writes itself into a
 * Parcel through ParcelUtils.writeEnum, and the shared EnumParcelCreator reads it back.
 */
package eu.pelravex.vas.standalone.events_tickets;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.navigation.ActivityScreen;
import eu.pelravex.vas.navigation.CachingNavigator;
import eu.pelravex.vas.navigation.Screen;
import eu.pelravex.vas.navigation.ScreenNames;
import eu.pelravex.vas.navigation.ScreenNavigator;
import eu.pelravex.vas.standalone.events_tickets.seat_selection.EventTicketSeatsSelectionActivity;
import eu.pelravex.vas.util.EnumParcelCreator;

import java.util.Arrays;
import java.util.Collection;

public class EventTicketsNavigator extends CachingNavigator {
    public EventTicketsNavigator(ScreenNavigator delegate) {
        super(delegate);
        // generic screens are sent to their event-specific counterparts
        putRedirect(ActivityScreen.OFFER, EventsScreen.OFFER_REDIRECT);
        putRedirect(ActivityScreen.PRODUCT_DETAILS, EventsScreen.DETAILS);
        putRedirect(ActivityScreen.LOCATION_SELECTION, EventsScreen.TOWN_SELECTION);
        putRedirect(ActivityScreen.ORDER, EventsScreen.ORDER);
    }

    @Override
    protected Collection<? extends Screen> loadScreens() {
        // Returns all twelve constants, so a constant added to EventsScreen becomes a known screen
        // without further registration.
        return Arrays.asList(EventsScreen.values());
    }

    public static enum EventsScreen implements Screen {
        OFFER(MainEventsActivity.class),
        /**
         * Kept apart from OFFER because ActivityScreen.OFFER is redirected here rather than to
         * MainEventsActivity.
         */
        OFFER_REDIRECT(EventsOfferRedirectingActivity.class),
        DETAILS(EventDetailsActivity.class),
        ANOTHER_EVENTS(AnotherEventsActivity.class),
        TOWN_SELECTION(EventTownSelectionActivity.class),
        SCHEDULE(EventsScheduleActivity.class),
        SEARCH_OFFER(EventSearchActivity.class),
        SEARCH_RESULTS(EventSearchResultsActivity.class),
        ACTIVE_TICKETS_LIST(EventActiveTicketsListActivity.class),
        ACTIVE_TICKET_DETAILS(EventActiveTicketDetailsActivity.class),
        ORDER(EventOrderActivity.class),
        TICKET_SEATS_SELECTOR(EventTicketSeatsSelectionActivity.class);

        /**
         * Parcelable requires this static CREATOR. It rebuilds the constant written by
         * writeToParcel, so the two must use matching enum encodings.
         */
        public static final Parcelable.Creator<EventsScreen> CREATOR = new EnumParcelCreator<EventsScreen>(EventsScreen.class);

        private Class<? extends Activity> activityClass;

        EventsScreen(Class<? extends Activity> activityClass) {
            this.activityClass = activityClass;
        }

        @Override
        public String getKey() {
            // The key is computed on each call from the constant itself rather than stored in a
            // field.
            return ScreenNames.nameOf(this);
        }

        @Override
        public int describeContents() {
            // Zero means the parcel content carries no file descriptors.
            return 0;
        }

        @Override
        public Class<? extends Activity> getActivityClass() {
            return activityClass;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelUtils.writeEnum(dest, this);
        }
    }
}
