/*
 * Registers the app's windows: the registry is created with WindowNames.create() and lists every
 * Activities constant as its activity windows. SimpleWindows and Activities each turn a constant
 * into a window name through WindowNames. Activities constants are parcelled via
 * ParcelUtils.writeEnum and restored by ActivitiesCreator.
 */
package eu.pelravex.vas.windows;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collection;

import unnamed.ActivitiesCreator;
import unnamed.BaseWindowsRegistry;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.TicketWindow;
import unnamed.WindowNames;

public class VasWindows extends BaseWindowsRegistry {

	protected VasWindows() {
		super(WindowNames.create());
	}

	@Override
	protected Collection<? extends ActivityWindow> getWindows() {
		// Wraps the cached VALUES array in a fixed-size list backed by that array, so no new array
		// is made per call.
		return Arrays.asList(Activities.VALUES);
	}

	/**
	 * Windows that implement only TicketWindow, not ActivityWindow; each name comes from
	 * WindowNames.ofSimpleWindow.
	 */
	public static enum SimpleWindows implements TicketWindow {
		FAVOURITES,
		PRODUCT_DETAILS,
		PRODUCTS_LIST,
		PRODUCT_PARAMS,
		CART,
		TILE_MENU,
		ORDER_SIMPLE_SUMMARY,
		ORDER_DELIVERY,
		ORDER_PAYMENT_OPTIONS,
		ORDER_BILLING,
		ORDER_CONFIRMATION,
		ORDER_HISTORY_LIST,
		ORDER_HISTORY_DETAILS,
		LOCATION_SELECTION,
		REPORT_ERROR,
		SIMPLIFIED_PRODUCTS_LIST_SEARCH,
		DELIVERY_HOURS,
		PRODUCTS_FILTERS,
		DYNAMIC_FORM,
		ARTICLES_LIST,
		ORDER_QUICK,
		CATEGORIES_TREE,
		FAQ_LIST,
		TERMS_LIST;

		@Override
		public String getWindowName() {
			return WindowNames.ofSimpleWindow(this);
		}

	}

	/**
	 * Nazwy aktywności ekranów
	 * 
	 */
	public static enum Activities implements ActivityWindow {

		MAIN_MENU,

		// Embedded Apps
		EMB_APP_SPLASH,

		// Embedded Apps menu
		EMB_APP_MENU,

		PRODUCTS_LIST,
		PRODUCT_DETAILS,

		PRODUCT_PARAMS,

		PRODUCT_PARAMS_OBTAIN,

		FAVOURITE_PRODUCT_PARAMS,

		ORDER,
		QUICK_ORDER,
		// widok koszyka
		CART,

		ORDER_HISTORY,
		ORDER_HISTORY_DETAILS,

		FULLSCREEN_GALLERY,
		FULLSCREEN_GALLERY_RESOURCES,

		LOCATION_SELECTION,

		ADDRESS_BOOK,

		FAVOURITES,
		USER_PROFILE,

		EDIT_PROFILE,

		DELIVERY_HOURS,

		PAYMENT_ACTIVITY,

		// specjalny ekran wybierania filtra
		FILTERS_SELECTION,

		PLACES_LIST,
		PLACE_DETAILS,

		// articles
		ARTICLES_LIST,
		FAQ_LIST,
		ARTICLE,

		DYNAMIC_FORM,

		// Outer account linking
		OUTER_ACCOUNT_LINKING,

		EMB_APP_SELECTION,

		TERMS_LIST,

		// Terms API
		TERMS_API;

		@Override
		public String getWindowName() {
			return WindowNames.ofActivity(this);
		}

		@Override
		public Class<? extends Activity> getActivityClass() {
			return null;
		}

		@Override
		public int describeContents() {
			// No file descriptors are written, so 0 is returned.
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			ParcelUtils.writeEnum(dest, this);
		}

		public static final Parcelable.Creator<Activities> CREATOR = new ActivitiesCreator();
		/**
		 * Computed once, because values() returns a new array on each call.
		 */
		public static final Activities[] VALUES = values();
	}

}
