/*
 * Routes generic window ids to the autopay screens and lists those screens for a caching
 * navigator. The constructor passes the parent navigator to the superclass and then registers
 * seven redirects, each from a WindowId to an AutopayScreen. loadScreens supplies all nine enum
 * constants. Each AutopayScreen pairs a screen with the activity class that shows it. It writes
 * itself to a Parcel through ParcelUtils, and CREATOR reads it back, so a screen can be passed
 * wherever a Parcelable is accepted.
 */
package eu.pelravex.vas.standalone.autopay;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.navigation.CachingNavigator;
import eu.pelravex.vas.navigation.Screen;
import eu.pelravex.vas.navigation.ScreenNames;
import eu.pelravex.vas.navigation.ScreenNavigator;
import eu.pelravex.vas.navigation.Windows.WindowId;

import java.util.Arrays;
import java.util.Collection;

public class AutopayNavigation extends CachingNavigator
{
	public AutopayNavigation(ScreenNavigator parent)
	{
		super(parent);
		// DELIVERY_HOURS maps to INVOICES_LIST and ORDER_HISTORY maps to PAYMENTS_HISTORY.
		// VEHICLE_ACTION_ACTIVITY and QR_CODE receive no redirect from any WindowId here.
		putRedirect(WindowId.PRODUCTS_LIST, AutopayScreen.VEHICLES_LIST);
		putRedirect(WindowId.OUTER_ACCOUNT_LINKING, AutopayScreen.OUTER_ACCOUNT_LINKING);
		putRedirect(WindowId.PAYMENT_ACTIVITY, AutopayScreen.PAYMENT_ACTIVITY);
		putRedirect(WindowId.PRODUCT_PARAMS, AutopayScreen.PRODUCT_PARAMS);
		putRedirect(WindowId.ORDER_HISTORY, AutopayScreen.PAYMENTS_HISTORY);
		putRedirect(WindowId.DELIVERY_HOURS, AutopayScreen.INVOICES_LIST);
		putRedirect(WindowId.INVOICE_DATA, AutopayScreen.INVOICE_DATA);
	}

	@Override
	protected Collection<? extends Screen> loadScreens()
	{
		// Returns every constant in declaration order, so a screen added to the enum is included
		// automatically.
		return Arrays.asList(AutopayScreen.values());
	}

	public static enum AutopayScreen implements Screen
	{
		VEHICLES_LIST(MainAutopayActivity.class),
		OUTER_ACCOUNT_LINKING(AutopayOuterAccountLinkingActivity.class),
		PAYMENT_ACTIVITY(AutopayPaymentActivity.class),
		VEHICLE_ACTION_ACTIVITY(AutopayActionActivity.class),
		PRODUCT_PARAMS(AutopayProductParamsActivity.class),
		PAYMENTS_HISTORY(AutopayPaymentsHistoryActivity.class),
		QR_CODE(AutopayQRCodeActivity.class),
		INVOICES_LIST(AutopayInvoicesActivity.class),
		INVOICE_DATA(AutopayInvoiceDataActivity.class);
		/**
		 * Activity class opened for this screen, set once by the constructor.
		 */
		private Class<? extends Activity> mainActivity;

		private AutopayScreen(Class<? extends Activity> mainActivity)
		{
			this.mainActivity = mainActivity;
		}

		@Override
		public String getKey()
		{
			return ScreenNames.nameOf(this);
		}

		@Override
		public int describeContents()
		{
			// Returns 0, meaning the parcelled form carries no file descriptors.
			return 0;
		}

		@Override
		public Class<? extends Activity> getActivityClass()
		{
			return mainActivity;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			// Writes only the enum identity, so createFromParcel must read it back with
			// ParcelUtils.readEnum and the same enum class.
			ParcelUtils.writeEnum(dest, this);
		}

		/**
		 * Parcelable creator. newArray only allocates an array of the requested size.
		 */
		public static final Parcelable.Creator<AutopayScreen> CREATOR = new Parcelable.Creator<AutopayScreen>()
		{
			public AutopayScreen createFromParcel(Parcel source)
			{
				return ParcelUtils.readEnum(source, AutopayScreen.class);
			}

			public AutopayScreen[] newArray(int size)
			{
				return new AutopayScreen[size];
			}
		};
	}
}
