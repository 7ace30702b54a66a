/*
 * Registers the charity activity windows. The constructor swaps the generic product list, product
 * details and order windows for the charity list, charity details and quick-order windows.
 * getActivities hands the base registry only the two charity activities. Each enum constant pairs
 * a window with its activity class and is parcelled as an enum.
 */
package eu.pelravex.vas.standalone.charity;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.windows.ActivityWindow;
import eu.pelravex.vas.windows.VasWindows;

import java.util.Arrays;
import java.util.Collection;

import unnamed.BaseWindowsRegistry;
import unnamed.CharityActivitiesCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.WindowNames;
import unnamed.WindowsEnvironment;

public class CharityWindows extends BaseWindowsRegistry {
	public CharityWindows(WindowsEnvironment we) {
		super(we);

		replaceWindow(VasWindows.Activities.PRODUCTS_LIST, Activities.CHARITY_LIST);
		replaceWindow(VasWindows.Activities.PRODUCT_DETAILS, Activities.CHARITY_DETAILS);
		replaceWindow(VasWindows.Activities.ORDER, VasWindows.Activities.QUICK_ORDER);
	}

	@Override
	protected Collection<? extends ActivityWindow> getActivities() {
		// Fixed-size list backed by the shared VALUES array, so callers must not set elements.
		return Arrays.asList(Activities.getAll());
	}

	public enum Activities implements ActivityWindow {
		CHARITY_LIST(CharityListActivity.class),
		CHARITY_DETAILS(CharityDetailsActivity.class);

		/**
		 * Cached once because values() returns a new array on each call; getAll hands out this
		 * shared array.
		 */
		private static final Activities[] VALUES = Activities.values();
		public static final Parcelable.Creator<Activities> CREATOR = new CharityActivitiesCreator();
		private Class<? extends Activity> mainActivity;

		public static Activities[] getAll() {
			return VALUES;
		}

		private Activities() {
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
