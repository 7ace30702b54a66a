/*
 * Registers the transport-specific location-selection screen with the window registry. It also
 * redirects the generic order window to the quick-order window. The nested enum lists the windows
 * this class adds, each with its activity class and its own Parcelable form.
 */
package eu.pelravex.vas.standalone.transport;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.windows.ActivityWindow;
import eu.pelravex.vas.windows.VasWindows;

import java.util.Arrays;
import java.util.Collection;

import unnamed.BaseWindowsRegistry;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.TransportActivitiesCreator;
import unnamed.WindowNames;
import unnamed.WindowsEnvironment;

public class BaseTransportWindows extends BaseWindowsRegistry {

	public BaseTransportWindows(WindowsEnvironment env) {
		super(env);
		// Later registry lookups of the generic window should reach the entry passed second, so
		// both swaps are made once, right after the parent constructor.
		replaceWindow(VasWindows.Activities.LOCATION_SELECTION, Activities.TRANSPORT_LOCATION_SELECTION);
		replaceWindow(VasWindows.Activities.ORDER, VasWindows.Activities.QUICK_ORDER);
	}

	@Override
	public Collection<? extends ActivityWindow> getWindows() {
		// Only this level's constants are returned; subclasses append their own to this list.
		return Arrays.asList(Activities.values());
	}

	public enum Activities implements ActivityWindow {
		TRANSPORT_LOCATION_SELECTION(SelectableMerchantLocationActivity.class);

		private Class<? extends Activity> mainActivity;

		private Activities(Class<? extends Activity> mainActivity) {
			this.mainActivity = mainActivity;
		}

		@Override
		public String getWindowName() {
			// The name is derived from the enum constant by WindowNames.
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
			// Only the constant itself is written, and CREATOR reads it back through
			// TransportActivitiesCreator.
			ParcelUtils.writeEnum(dest, this);
		}

		public static final Parcelable.Creator<Activities> CREATOR = new TransportActivitiesCreator();
	}
}
