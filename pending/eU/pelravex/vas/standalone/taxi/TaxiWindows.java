/*
 * Registers the taxi flow's activity windows with the shared window registry. The constructor
 * points the generic app menu, payment and location selection keys at taxi screens, and
 * getActivityWindows gives the registry every Activities constant. TaxiWindowKey names the taxi
 * flow's other windows, and Activities binds each window to its Activity class in Parcelable form.
 */
package eu.pelravex.vas.standalone.taxi;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.windows.ActivityWindow;
import eu.pelravex.vas.windows.VasWindows;

import java.util.Arrays;
import java.util.Collection;

import unnamed.BaseWindowsRegistry;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.TaxiActivitiesCreator;
import unnamed.TicketWindow;
import unnamed.WindowNames;
import unnamed.WindowsEnvironment;

public class TaxiWindows extends BaseWindowsRegistry {

	public TaxiWindows(WindowsEnvironment env) {
		super(env);
		// Each call redirects a generic VasWindows key to a taxi activity; the remaining taxi
		// activities are registered only through getActivityWindows.
		replaceWindow(VasWindows.Activities.EMB_APP_MENU, Activities.MAIN_ACTIVITY);
		replaceWindow(VasWindows.Activities.PAYMENT_ACTIVITY, Activities.PAYMENT_ACTIVITY);
		replaceWindow(VasWindows.Activities.LOCATION_SELECTION, Activities.TAXI_ADDRESS_SELECTION);
	}

	@Override
	protected Collection<? extends ActivityWindow> getActivityWindows() {
		return Arrays.asList(Activities.VALUES);
	}

	public enum TaxiWindowKey implements TicketWindow {
		MAIN,
		ADDRESS_SELECTION,
		SUMMARY,
		CHECK_ORDER_STATE,
		TAXI_ORDER_STATUS,
		AFTER_PAYMENT,
		AVAILABLE_TAXIS,
		DETAILS;

		@Override
		public String getWindowName() {
			return WindowNames.windowName(this);
		}
	}

	public enum Activities implements ActivityWindow {
		MAIN_ACTIVITY(MainTaxiActivity.class),
		TAXI_ADDRESS_SELECTION(TaxiAddressSelectionActivity.class),
		TAXI_SUMMARY(TaxiSummaryActivity.class),
		TAXI_ORDER_STATUS(TaxiOrderStatusActivity.class),
		PAYMENT_ACTIVITY(TaxiPaymentActivity.class),
		TAXI_MAP(TaxiMapActivity.class);

		/**
		 * Cached copy of values(), shared with getActivityWindows.
		 */
		public static final Activities[] VALUES = values();
		public static final Parcelable.Creator<Activities> CREATOR = new TaxiActivitiesCreator();

		private Class<? extends Activity> mainActivity;

		Activities(Class<? extends Activity> mainActivity) {
			this.mainActivity = mainActivity;
		}

		@Override
		public String getWindowName() {
			return WindowNames.activityWindowName(this);
		}

		@Override
		public Class<? extends Activity> getActivityClass() {
			return this.mainActivity;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The parcel form comes from ParcelUtils.writeEnum, and TaxiActivitiesCreator is set
			// as the matching CREATOR.
			ParcelUtils.writeEnum(dest, this);
		}
	}
}
