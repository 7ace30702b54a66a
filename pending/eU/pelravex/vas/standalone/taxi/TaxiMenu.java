/*
 * Adds the taxi screens to the app's navigation on top of a delegate ScreenNavigator. The
 * constructor redirects three generic ActivityScreen entries to taxi activities, and loadScreens
 * gives the CachingNavigator every TaxiActivity constant. TaxiActivity ties each constant to its
 * Activity class and is written to and read from a Parcel as an enum through ParcelUtils.
 * TaxiScreen supplies fragment tag keys for the screens shown inside those activities.
 */
package eu.pelravex.vas.standalone.taxi;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.navigation.AppScreens.ActivityScreen;
import eu.pelravex.vas.navigation.CachingNavigator;
import eu.pelravex.vas.navigation.Keyed;
import eu.pelravex.vas.navigation.Screen;
import eu.pelravex.vas.navigation.ScreenNames;
import eu.pelravex.vas.navigation.ScreenNavigator;

import java.util.Arrays;
import java.util.Collection;

public class TaxiMenu extends CachingNavigator {
    public TaxiMenu(ScreenNavigator delegate) {
        super(delegate);
        // The three redirects are registered in the constructor, so they are in place before any
        // navigation goes through this instance.
        putRedirect(ActivityScreen.EMB_APP_MENU, TaxiActivity.MAIN_ACTIVITY);
        putRedirect(ActivityScreen.PAYMENT_ACTIVITY, TaxiActivity.PAYMENT_ACTIVITY);
        putRedirect(ActivityScreen.LOCATION_SELECTION, TaxiActivity.TAXI_ADDRESS_SELECTION);
    }

    @Override
    protected Collection<? extends Screen> loadScreens() {
        // Arrays.asList gives a fixed-size view of all six constants, so a constant added to
        // TaxiActivity is picked up here with no other change.
        return Arrays.asList(TaxiActivity.values());
    }

    public enum TaxiActivity implements Screen {
        MAIN_ACTIVITY(MainTaxiActivity.class), TAXI_ADDRESS_SELECTION(TaxiAddressSelectionActivity.class),
        TAXI_SUMMARY(TaxiSummaryActivity.class), TAXI_ORDER_STATUS(TaxiOrderStatusActivity.class),
        PAYMENT_ACTIVITY(TaxiPaymentActivity.class), TAXI_MAP(TaxiMapActivity.class);

        private Class<? extends Activity> mainActivity;

        TaxiActivity(Class<? extends Activity> mainActivity) {
            this.mainActivity = mainActivity;
        }

        @Override
        public String getKey() {
            return ScreenNames.nameOf(this);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public Class<? extends Activity> getActivityClass() {
            return mainActivity;
        }

        /**
         * Reads with ParcelUtils.readEnum to match the writeEnum call in writeToParcel; the two
         * must stay paired or unparcelled values will not match what was written.
         */
        public static final Parcelable.Creator<TaxiActivity> CREATOR = new Parcelable.Creator<TaxiActivity>() {

            @Override
            public TaxiActivity createFromParcel(Parcel in) {
                return ParcelUtils.readEnum(in, TaxiActivity.class);
            }

            @Override
            public TaxiActivity[] newArray(int size) {
                return new TaxiActivity[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelUtils.writeEnum(dest, this);
        }
    }

    /**
     * Keys come from ScreenNames.fragmentTagOf, while TaxiActivity keys come from
     * ScreenNames.nameOf.
     */
    public enum TaxiScreen implements Keyed {
        MAIN, ADDRESS_SELECTION, SUMMARY, CHECK_ORDER_STATE, TAXI_ORDER_STATUS, AFTER_PAYMENT, AVAILABLE_TAXIS, DETAILS;

        @Override
        public String getKey() {
            return ScreenNames.fragmentTagOf(this);
        }
    }

}
