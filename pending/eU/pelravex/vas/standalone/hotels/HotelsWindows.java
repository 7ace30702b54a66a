/*
 * Registers the hotel activity windows. The constructor replaces five generic windows: places
 * list, place details, products list and filters selection go to the hotel screens, and order goes
 * to quick order. getActivities reports just the four hotel activities to the base registry.
 * HotelsWindowNames is a separate ticket-window type named through WindowNames.forWindow, while
 * the activity windows use forActivity, so the two HOTELS_LIST constants are distinct.
 */
package eu.pelravex.vas.standalone.hotels;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.windows.ActivityWindow;
import eu.pelravex.vas.windows.VasWindows;

import java.util.Arrays;
import java.util.Collection;

import unnamed.BaseWindowsRegistry;
import unnamed.HotelsActivitiesCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.TicketWindow;
import unnamed.WindowNames;
import unnamed.WindowsEnvironment;

public class HotelsWindows extends BaseWindowsRegistry {
	public HotelsWindows(WindowsEnvironment we) {
		super(we);

		replaceWindow(VasWindows.Activities.PLACES_LIST, Activities.HOTELS_LIST);
		replaceWindow(VasWindows.Activities.PLACE_DETAILS, Activities.HOTEL_DETAILS);
		replaceWindow(VasWindows.Activities.PRODUCTS_LIST, Activities.HOTEL_ROOMS_LIST);
		replaceWindow(VasWindows.Activities.FILTERS_SELECTION, Activities.HOTEL_FILTERS);
		replaceWindow(VasWindows.Activities.ORDER, VasWindows.Activities.QUICK_ORDER);
	}

	@Override
	protected Collection<? extends ActivityWindow> getActivities() {
		// Fixed-size list view over the shared VALUES array, not a copy.
		return Arrays.asList(Activities.getAll());
	}

	public enum HotelsWindowNames implements TicketWindow {
		HOTELS_LIST;

		@Override
		public String getWindowName() {
			return WindowNames.forWindow(this);
		}
	}

	public enum Activities implements ActivityWindow {
		HOTEL_ROOMS_LIST(HotelsRoomsActivity.class),
		HOTEL_DETAILS(HotelDetailsActivity.class),
		HOTELS_LIST(HotelsListActivity.class),
		HOTEL_FILTERS(HotelFiltersActivity.class);

		/**
		 * Cached because values() allocates a new array on each call; callers of getAll share this
		 * one and must not modify it.
		 */
		private static final Activities[] VALUES = Activities.values();
		public static final Parcelable.Creator<Activities> CREATOR = new HotelsActivitiesCreator();
		private Class<? extends Activity> mainActivity;

		public static Activities[] getAll() {
			return VALUES;
		}

		private Activities(Class<? extends Activity> mainActivity) {
			this.mainActivity = mainActivity;
		}

		@Override
		public String getWindowName() {
			return WindowNames.forActivity(this);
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
			ParcelUtils.writeEnum(dest, this);
		}
	}
}
