/*
 * Lists activity-level screens as a parcelable enum. Each key is the constant's name, taken
 * through ScreenNames.nameOf.
 */
package eu.pelravex.vas.navigation;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

public enum ActivityScreen implements Screen {
	START_WINDOW,
	MAIN_MENU,
	EMB_APP_SPLASH,
	EMB_APP_MENU,
	PRODUCTS_LIST,
	PRODUCT_DETAILS,
	PRODUCT_PARAMS,
	PRODUCT_PARAMS_OBTAIN,
	FAVOURITE_PRODUCT_PARAMS,
	ORDER,
	QUICK_ORDER,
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
	INVOICE_DATA,
	PAYMENT_ACTIVITY,
	FILTERS_SELECTION,
	PLACES_LIST,
	PLACE_DETAILS,
	ARTICLES_LIST,
	FAQ_LIST,
	ARTICLE,
	DYNAMIC_FORM,
	OUTER_ACCOUNT_LINKING,
	EMB_APP_SELECTION,
	TERMS_LIST,
	TERMS_API,
	OFFER,
	WEB_APP,
	QR_SCANNER;

	@Override
	public String getKey() {
		return ScreenNames.nameOf(this);
	}

	@Override
	public Class<? extends Activity> getActivityClass() {
		// Returns null for every constant, so CachingNavigator's scan by activity class never
		// matches these screens; they are found by key.
		return null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Written with ParcelUtils.writeEnum and restored by CREATOR through readEnum, so the two
		// must use the same encoding.
		ParcelUtils.writeEnum(dest, this);
	}

	/**
	 * Lets a Parcel rebuild a constant from what writeToParcel wrote.
	 */
	public static final Parcelable.Creator<ActivityScreen> CREATOR
			= new Parcelable.Creator<ActivityScreen>() {
		@Override
		public ActivityScreen createFromParcel(Parcel in) {
			return ParcelUtils.readEnum(in, ActivityScreen.class);
		}

		@Override
		public ActivityScreen[] newArray(int size) {
			return new ActivityScreen[size];
		}
	};
}
