/*
 * Registers the transport ticket screens with a ScreenNavigator. The constructor pairs four
 * generic activity screens with their transport counterparts, and getScreens hands over the enum
 * values. Each TransportScreen constant names the Activity class it opens and parcels itself
 * through ParcelUtils, so a screen can be carried in an intent or bundle. The key of a constant
 * comes from ScreenNames, and fragments such as the ticket details one use it as their screen
 * name.
 */
package eu.pelravex.vas.s.transport;

import mapping.ScreenMapping;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.navigation.DefaultScreens.ActivityScreen;
import eu.pelravex.vas.navigation.Screen;
import eu.pelravex.vas.navigation.ScreenNames;
import eu.pelravex.vas.navigation.ScreenNavigator;

import eu.pelravex.vas.standalone.mobilet.MobiletPaymentActivity;
import eu.pelravex.vas.standalone.mobilet.MobiletPaymentSummaryActivity;
import eu.pelravex.vas.standalone.mobilet.MobiletTicketDetailsActivity;
import eu.pelravex.vas.standalone.mobilet.MobiletTicketsListActivity;
import eu.pelravex.vas.standalone.transport.ActiveTicketsListActivity;
import eu.pelravex.vas.standalone.transport.FavouriteTransportTicketsListActivity;
import eu.pelravex.vas.standalone.transport.TransportTicketDetailsActivity;
import eu.pelravex.vas.standalone.transport.TransportTicketsListActivity;
import eu.pelravex.vas.standalone.transport.TransportTicketsMainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class TransportActivityMapping extends ScreenMapping {
	public TransportActivityMapping(ScreenNavigator activityScreenMapper) {
		super(activityScreenMapper);
		// Pairs each generic screen with its transport screen. For example, the products list
		// screen is paired with TRANSPORT_TICKETS_LIST.
		map(ActivityScreen.PRODUCTS_LIST, TransportScreen.TRANSPORT_TICKETS_LIST);
		map(ActivityScreen.EMB_APP_MENU, TransportScreen.TRANSPORT_TICKETS_MENU);
		map(ActivityScreen.FAVOURITES, TransportScreen.FAVOURITE_TRANSPORT_TICKETS);
		map(ActivityScreen.PAYMENT_ACTIVITY, TransportScreen.MOBILET_PAYMENT_ACTIVITY);
	}

	@Override
	protected Collection<? extends Screen> getScreens() {
		List<TransportScreen> screens = new ArrayList<>(Arrays.asList(TransportScreen.values()));
		Collections.addAll(screens, TransportScreen.values());
		return screens;
	}

	public enum TransportScreen implements Screen {
		TRANSPORT_TICKETS_MENU(TransportTicketsMainActivity.class),
		TRANSPORT_TICKETS_LIST(TransportTicketsListActivity.class),
		FAVOURITE_TRANSPORT_TICKETS(FavouriteTransportTicketsListActivity.class),
		MOBILET_TRANSPORT_TICKET_DETAILS(MobiletTicketDetailsActivity.class),
		MOBILET_TRANSPORT_TICKETS_LIST(MobiletTicketsListActivity.class),
		ACTIVE_TRANSPORT_TICKETS_LIST(ActiveTicketsListActivity.class),
		TRANSPORT_TICKET_DETAILS(TransportTicketDetailsActivity.class),
		MOBILET_PAYMENT_ACTIVITY(MobiletPaymentActivity.class),
		NOT_VALIDATED_TICKETS(MobiletPaymentSummaryActivity.class);

		/**
		 * The Parcelable contract requires this creator. It reads with ParcelUtils.readEnum, the
		 * counterpart of the writeEnum call in writeToParcel.
		 */
		public static final Parcelable.Creator<TransportScreen> CREATOR = new Parcelable.Creator<TransportScreen>() {
			@Override
			public TransportScreen createFromParcel(Parcel in) {
				return ParcelUtils.readEnum(in, TransportScreen.class);
			}

			@Override
			public TransportScreen[] newArray(int size) {
				return new TransportScreen[size];
			}
		};
		/**
		 * The Activity class opened for this screen, returned by getActivityClass.
		 */
		private Class<? extends Activity> mainActivity;

		TransportScreen(Class<? extends Activity> mainActivity) {
			this.mainActivity = mainActivity;
		}

		@Override
		public String getKey() {
			return ScreenNames.nameOf(this);
		}

		@Override
		public int describeContents() {
			// No file descriptors are written, so 0.
			return 0;
		}

		@Override
		public Class<? extends Activity> getActivityClass() {
			return mainActivity;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Must stay symmetric with createFromParcel, or unparcelling returns the wrong
			// constant.
			ParcelUtils.writeEnum(dest, this);
		}
	}
}
