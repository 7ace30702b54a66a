/*
 * Registers the standalone app's activity windows with the shared window registry. The constructor
 * swaps several generic VasWindows activity keys for standalone screens, and getActivityWindows
 * gives the base registry every Activities constant. StandaloneWindowKey names windows that are
 * not tied to an activity. Activities binds each window to its Activity class and makes it
 * Parcelable.
 */
package eu.pelravex.vas.standalone.system.windows;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.standalone.menu.MainMenuActivityImpl;
import eu.pelravex.vas.standalone.menu.StartActivity;
import eu.pelravex.vas.standalone.order.history.list.global.GlobalOrderHistoryListActivity;
import eu.pelravex.vas.standalone.profile.EditAddressActivity;
import eu.pelravex.vas.standalone.profile.EditProfileActivity;
import eu.pelravex.vas.standalone.profile.PrivacySettingsActivity;
import eu.pelravex.vas.standalone.profile.ProfileActivity;
import eu.pelravex.vas.windows.ActivityWindow;
import eu.pelravex.vas.windows.VasWindows;

import java.util.Arrays;
import java.util.Collection;

import unnamed.BaseWindowsRegistry;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.StandaloneActivitiesCreator;
import unnamed.TicketWindow;
import unnamed.WindowNames;
import unnamed.WindowsEnvironment;

public class VasStandaloneWindows extends BaseWindowsRegistry {

    public VasStandaloneWindows(WindowsEnvironment env) {
        super(env);
        replaceWindow(VasWindows.Activities.USER_PROFILE, Activities.USER_PROFILE);
        replaceWindow(VasWindows.Activities.EDIT_PROFILE, Activities.EDIT_PROFILE);
        // The address book key is served by the profile screen, not by EDIT_ADDRESS.
        replaceWindow(VasWindows.Activities.ADDRESS_BOOK, Activities.USER_PROFILE);
        replaceWindow(VasWindows.Activities.MAIN_MENU, Activities.MAIN_MENU);

    }

    @Override
    protected Collection<? extends ActivityWindow> getActivityWindows() {
        // Arrays.asList returns a fixed-size list backed by the shared VALUES array.
        return Arrays.asList(Activities.VALUES);
    }

    public enum StandaloneWindowKey implements TicketWindow {
        SUGGESTED_PRODUCTS, TRANSPORT_INFO_TILE, START_FRAGMENT, GLOBAL_HISTORY,
        MAIN_MENU,
        EDIT_PROFILE, EDIT_ADDRESS,
        USER_PROFILE,
        PRIVACY_SETTINGS,
        PROFILE_ADDRESS_LIST,
        ACTIVE_SHOPPING;

        @Override
        public String getWindowName() {
            // Each key's name comes from WindowNames.windowName, while activity windows use
            // activityWindowName.
            return WindowNames.windowName(this);
        }
    }

    public enum Activities implements ActivityWindow {
        START_WINDOW(StartActivity.class),
        MAIN_MENU(MainMenuActivityImpl.class),
        GLOBAL_ORDER_HISTORY(GlobalOrderHistoryListActivity.class),
        USER_PROFILE(ProfileActivity.class),
        EDIT_ADDRESS(EditAddressActivity.class),
        EDIT_PROFILE(EditProfileActivity.class),
        PRIVACY_SETTINGS(PrivacySettingsActivity.class);

        /**
         * Cached here because values() builds a new array on every call.
         */
        public static final Activities[] VALUES = values();
        /**
         * Android looks up this static CREATOR field when it unparcels an Activities value.
         */
        public static final Parcelable.Creator<Activities> CREATOR = new StandaloneActivitiesCreator();

        private Class<? extends Activity> activityClass;

        Activities(Class<? extends Activity> activityClass) {
            this.activityClass = activityClass;
        }

        @Override
        public String getWindowName() {
            return WindowNames.activityWindowName(this);
        }

        @Override
        public Class<? extends Activity> getActivityClass() {
            return activityClass;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The constant is written through ParcelUtils.writeEnum, and activityClass is not
            // written separately because each constant carries its own.
            ParcelUtils.writeEnum(dest, this);
        }
    }
}
