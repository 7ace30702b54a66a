/*
 * Maps app window identifiers to concrete activity classes for navigation. The constructor
 * registers redirects from ActivityScreen values to Screen entries on the CachingNavigator base,
 * and loadScreens supplies every Screen value as the known set. Each Screen carries its activity
 * class and a key from ScreenNames and can be sent through a Parcel as an enum. ScreenKey supplies
 * fragment tags derived by ScreenNames.
 */
package eu.pelravex.vas.functional.screens;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.navigation.CachingNavigator;
import eu.pelravex.vas.navigation.Keyed;
import eu.pelravex.vas.navigation.Screen2;
import eu.pelravex.vas.navigation.ScreenNames;
import eu.pelravex.vas.navigation.ScreenNavigator;
import eu.pelravex.vas.navigation.Windows.ActivityScreen;
import eu.pelravex.vas.standalone.menu.MainMenuActivityImpl;
import eu.pelravex.vas.standalone.menu.StartActivity;
import eu.pelravex.vas.standalone.mobilet.QrScannerActivity;
import eu.pelravex.vas.standalone.order.history.list.global.GlobalOrderHistoryListActivity;
import eu.pelravex.vas.standalone.profile.EditAddressActivity;
import eu.pelravex.vas.standalone.profile.EditProfileActivity;
import eu.pelravex.vas.standalone.profile.PrivacySettingsActivity;
import eu.pelravex.vas.standalone.profile.ProfileActivity;
import eu.pelravex.vas.standalone.topups.MainTopUpsActivity;

import java.util.Arrays;
import java.util.Collection;

public class ScreenRouter extends CachingNavigator {

    public ScreenRouter(final ScreenNavigator navigator) {
        super(navigator);

        putRedirect(ActivityScreen.START_WINDOW, Screen.START_WINDOW);
        putRedirect(ActivityScreen.USER_PROFILE, Screen.USER_PROFILE);
        putRedirect(ActivityScreen.EDIT_PROFILE, Screen.EDIT_PROFILE);
        // ADDRESS_BOOK has no screen of its own here and is sent to the profile screen, not to
        // EDIT_ADDRESS.
        putRedirect(ActivityScreen.ADDRESS_BOOK, Screen.USER_PROFILE);
        putRedirect(ActivityScreen.MAIN_MENU, Screen.MAIN_MENU);
        putRedirect(ActivityScreen.WEB_APP, Screen.WEB_APP);
        putRedirect(ActivityScreen.QR_SCANNER, Screen.QR_SCANNER);
    }

    @Override
    protected Collection<? extends Screen2> loadScreens() {
        return Arrays.asList(Screen.values());
    }

    public enum Screen implements Screen2 {
        START_WINDOW(StartActivity.class),
        MAIN_MENU(MainMenuActivityImpl.class),
        GLOBAL_ORDER_HISTORY(GlobalOrderHistoryListActivity.class),
        USER_PROFILE(ProfileActivity.class),
        EDIT_ADDRESS(EditAddressActivity.class),
        EDIT_PROFILE(EditProfileActivity.class),
        PRIVACY_SETTINGS(PrivacySettingsActivity.class),
        WEB_APP(MainTopUpsActivity.class),
        QR_SCANNER(QrScannerActivity.class);

        private Class<? extends Activity> activityClass;

        Screen(final Class<? extends Activity> activityClass) {
            this.activityClass = activityClass;
        }

        /**
         * The key comes from ScreenNames.nameOf, not from name(), so renaming a constant changes
         * its key only as far as ScreenNames does.
         */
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
            return this.activityClass;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            ParcelUtils.writeEnum(dest, this);
        }

        public static final Parcelable.Creator<Screen> CREATOR = new Parcelable.Creator<Screen>() {
            @Override
            public Screen createFromParcel(final Parcel source) {
                return ParcelUtils.readEnum(source, Screen.class);
            }

            @Override
            public Screen[] newArray(final int size) {
                return new Screen[size];
            }
        };
    }

    /**
     * Keys for fragments rather than activities; each key is the tag that
     * ScreenNames.fragmentTagOf derives from the constant.
     */
    public enum ScreenKey implements Keyed {
        SUGGESTED_PRODUCTS,
        TRANSPORT_INFO_TILE,
        START_FRAGMENT,
        GLOBAL_HISTORY,
        MAIN_MENU,
        EDIT_ADDRESS,
        USER_PROFILE,
        PRIVACY_SETTINGS,
        PROFILE_ADDRESS_LIST,
        ACTIVE_SHOPPING;

        @Override
        public String getKey() {
            return ScreenNames.fragmentTagOf(this);
        }
    }
}
