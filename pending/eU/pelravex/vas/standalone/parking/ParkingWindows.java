/*
 * Extends the transport window registry with parking screens. The constructor routes the embedded
 * app menu window to the main parking activity. getActivities appends the four parking activities
 * after whatever the transport base reports. ParkingWindowNames supplies ticket-window names for
 * park-on-time and active-parkings, derived through WindowNames.forWindow.
 */
package eu.pelravex.vas.standalone.parking;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.standalone.transport.BaseTransportWindows;
import eu.pelravex.vas.windows.ActivityWindow;
import eu.pelravex.vas.windows.VasWindows;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.ParkingActivitiesCreator;
import unnamed.TicketWindow;
import unnamed.WindowNames;
import unnamed.WindowsEnvironment;

public class ParkingWindows extends BaseTransportWindows {

	public ParkingWindows(WindowsEnvironment we) {
		super(we);
		replaceWindow(VasWindows.Activities.EMB_APP_MENU, ParkingWindows.Activities.MAIN_ACTIVITY);
	}

	@Override
	protected Collection<? extends ActivityWindow> getActivities() {
		Collection<? extends ActivityWindow> parkingActivities = super.getActivities();
		// Capacity is the exact final size, base count plus parking enum count, so the list never
		// grows while being filled.
		Collection<ActivityWindow> result = new ArrayList<ActivityWindow>(
				parkingActivities.size() + ParkingWindows.Activities.getAll().length);
		// Base activities come first and parking ones after, keeping the inherited order.
		result.addAll(parkingActivities);
		Collections.addAll(result, ParkingWindows.Activities.getAll());
		return result;
	}

	public enum ParkingWindowNames implements TicketWindow {
		PARK_ON_TIME,
		ACTIVE_PARKINGS;

		@Override
		public String getWindowName() {
			return WindowNames.forWindow(this);
		}
	}

	public enum Activities implements ActivityWindow {
		MAIN_ACTIVITY(MainParkingActivity.class),
		ACTIVE_PARKING_LIST(ParkingListActivity.class),
		STOP_PARKING_ACTIVITY(StopParkingActivity.class),
		PARKING_ZONE_MAP(ParkingAreasMapActivity.class);

		/**
		 * Cached since values() allocates a copy on each call; getAll returns this shared array,
		 * so callers must not change it.
		 */
		private static final Activities[] VALUES = Activities.values();
		public static final Parcelable.Creator<Activities> CREATOR = new ParkingActivitiesCreator();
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
			// Serialised via ParcelUtils.writeEnum; describeContents reports 0, meaning no file
			// descriptors.
			ParcelUtils.writeEnum(dest, this);
		}
	}
}
