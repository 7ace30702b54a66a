/*
 * Registers the parking screens with the app's navigator and lists them as menu items.
 * ParkingScreen ties each screen constant to the Activity class that shows it and makes the
 * constant parcelable by enum. ParkingMenuItem supplies fragment-tag keys; ActiveParkingsFragment
 * uses one of them as its title.
 */
package eu.pelravex.vas.standalone.parking;

import app.core4.BaseModule;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.navigation.Keyed;
import eu.pelravex.vas.navigation.Screen;
import eu.pelravex.vas.navigation.ScreenNames;
import eu.pelravex.vas.navigation.ScreenNavigator;
import eu.pelravex.vas.navigation.ScreenPlacement;
import eu.pelravex.vas.standalone.parking.finishing.StopParkingActivity;
import eu.pelravex.vas.standalone.parking.zones_list.ZonesListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public class ParkingModule extends BaseModule {

	public ParkingModule(ScreenNavigator navigator) {
		super(navigator);
		// The main parking activity is placed in the EMB_APP_MENU activity placement as soon as
		// the module is built.
		registerScreen(ScreenPlacement.ActivityScreen.EMB_APP_MENU, ParkingScreen.MAIN_ACTIVITY);
	}

	@Override
	protected Collection<? extends Screen> getMenuItems() {
		// The enum values are added twice, once from this list and once from the array. With the
		// four constants the result has eight entries, each screen appearing twice in declaration
		// order.
		Collection<? extends Screen> parkingScreenMenuItems = Arrays.asList(ParkingScreen.values());
		ParkingScreen[] parkingScreens = ParkingScreen.values();
		ArrayList<Screen> menuItems = new ArrayList<>(parkingScreenMenuItems.size() + parkingScreens.length);
		menuItems.addAll(parkingScreenMenuItems);
		Collections.addAll(menuItems, parkingScreens);
		return menuItems;
	}

	/**
	 * Keys come from ScreenNames.fragmentTagOf, whereas ParkingScreen keys come from
	 * ScreenNames.nameOf.
	 */
	public enum ParkingMenuItem implements Keyed {
		PARK_ON_TIME,
		ACTIVE_PARKINGS;

		@Override
		public String getKey() {
			return ScreenNames.fragmentTagOf(this);
		}
	}

	public enum ParkingScreen implements Screen {
		MAIN_ACTIVITY(MainParkingActivity.class),
		ACTIVE_PARKING_LIST(ParkingListActivity.class),
		STOP_PARKING_ACTIVITY(StopParkingActivity.class),
		PARKING_ZONES_LIST(ZonesListActivity.class),;
		/**
		 * Reads through ParcelUtils.readEnum to mirror writeToParcel's ParcelUtils.writeEnum; the
		 * two must stay paired.
		 */
		public static final Parcelable.Creator<ParkingScreen> CREATOR = new Parcelable.Creator<ParkingScreen>() {
			@Override
			public ParkingScreen createFromParcel(Parcel source) {
				return ParcelUtils.readEnum(source, ParkingScreen.class);
			}

			@Override
			public ParkingScreen[] newArray(int size) {
				return new ParkingScreen[size];
			}
		};
		/**
		 * Set once per constant by the constructor and returned by getActivityClass.
		 */
		private Class<? extends Activity> mainActivity;

		ParkingScreen(Class<? extends Activity> activityClass) {
			mainActivity = activityClass;
		}

		@Override
		public String getKey() {
			return ScreenNames.nameOf(this);
		}

		@Override
		public int describeContents() {
			// Zero means the parcel holds no special objects such as file descriptors.
			return 0;
		}

		@Override
		public Class<? extends Activity> getActivityClass() {
			return mainActivity;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			ParcelUtils.writeEnum(dest, this);
		}

	}
}
