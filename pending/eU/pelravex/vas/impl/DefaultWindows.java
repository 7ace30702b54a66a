/*
 * Default window table: a static block pairs each VasWindows.Activities constant with the activity
 * class that shows it, or with null, and wraps both in a WindowWrapper. resolve maps a constant to
 * its wrapper and returns any window without an entry unchanged. findByName and
 * findByActivityClass scan the wrappers one by one. WindowWrapper takes its name, hash code and
 * equality from the wrapped constant, so a wrapper and its constant find the same map entry.
 */
package eu.pelravex.vas.impl;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.appcontext.EmbAppSelectionActivity;
import eu.pelravex.vas.impl.applauncher.EmbAppSplash;
import eu.pelravex.vas.impl.articles.ArticleActivity;
import eu.pelravex.vas.impl.articles.ArticlesListActivity;
import eu.pelravex.vas.impl.articles.FaqListActivity;
import eu.pelravex.vas.impl.cart.CartActivity;
import eu.pelravex.vas.impl.deliverytime.DeliveryTimeActivity;
import eu.pelravex.vas.impl.dynamicform.DynamicFormActivity;
import eu.pelravex.vas.impl.favourites.FavouriteProductParamsActivity;
import eu.pelravex.vas.impl.favourites.FavouritesListActivity;
import eu.pelravex.vas.impl.filters.FiltersActivity;
import eu.pelravex.vas.impl.gallery.FullscreenGalleryActivity;
import eu.pelravex.vas.impl.gallery.FullscreenGalleryResourcesActivity;
import eu.pelravex.vas.impl.locations.LocationsActivity;
import eu.pelravex.vas.impl.order.BeforePaymentActivity;
import eu.pelravex.vas.impl.order.FullOrderActivity;
import eu.pelravex.vas.impl.order.QuickOrderActivity;
import eu.pelravex.vas.impl.order.history.EmbOrderHistoryListActivity;
import eu.pelravex.vas.impl.order.history.OrderHistoryDetailsActivity;
import eu.pelravex.vas.impl.outeraccount.OuterAccountLinkingActivity;
import eu.pelravex.vas.impl.product.details.StoreProductDetailsActivity;
import eu.pelravex.vas.impl.product.list.ProductsListStorePhoneActivity;
import eu.pelravex.vas.impl.product.options.ProductParamsActivity;
import eu.pelravex.vas.impl.product.options.ProductParamsObtainingActivity;
import eu.pelravex.vas.impl.terms.ApiTermsActivity;
import eu.pelravex.vas.impl.terms.TermsBoxActionActivity;
import eu.pelravex.vas.windows.ActivityWindow;
import eu.pelravex.vas.windows.VasWindows.Activities;

import java.util.HashMap;
import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.WindowsEnvironment;

import static eu.pelravex.vas.windows.VasWindows.Activities.*;

public class DefaultWindows implements WindowsEnvironment {

    /**
     * Keyed by the constants and filled once at class load; the number of constants only sets the
     * initial capacity.
     */
    private static final Map<ActivityWindow, ActivityWindow> wrappers = new HashMap<ActivityWindow, ActivityWindow>(Activities.VALUES.length);

    static {
        // Constants registered with null get a wrapper with no activity class, which still
        // resolves and can be found by name.
        register(MAIN_MENU, null);
        register(EMB_APP_SPLASH, EmbAppSplash.class);
        register(EMB_APP_MENU, null);
        register(PRODUCTS_LIST, ProductsListStorePhoneActivity.class);
        register(PRODUCT_DETAILS, StoreProductDetailsActivity.class);
        register(PRODUCT_PARAMS, ProductParamsActivity.class);
        register(PRODUCT_PARAMS_OBTAIN, ProductParamsObtainingActivity.class);
        register(FAVOURITE_PRODUCT_PARAMS, FavouriteProductParamsActivity.class);
        register(ORDER, FullOrderActivity.class);
        register(QUICK_ORDER, QuickOrderActivity.class);
        register(CART, CartActivity.class);
        register(ORDER_HISTORY, EmbOrderHistoryListActivity.class);
        register(ORDER_HISTORY_DETAILS, OrderHistoryDetailsActivity.class);
        register(FULLSCREEN_GALLERY, FullscreenGalleryActivity.class);
        register(FULLSCREEN_GALLERY_RESOURCES, FullscreenGalleryResourcesActivity.class);
        register(LOCATION_SELECTION, LocationsActivity.class);
        register(ADDRESS_BOOK, null);
        register(FAVOURITES, FavouritesListActivity.class);
        register(USER_PROFILE, null);
        register(EDIT_PROFILE, null);
        register(DELIVERY_HOURS, DeliveryTimeActivity.class);
        register(PAYMENT_ACTIVITY, BeforePaymentActivity.class);
        register(FILTERS_SELECTION, FiltersActivity.class);
        register(PLACES_LIST, null);
        register(PLACE_DETAILS, null);
        register(ARTICLES_LIST, ArticlesListActivity.class);
        register(FAQ_LIST, FaqListActivity.class);
        register(ARTICLE, ArticleActivity.class);
        register(DYNAMIC_FORM, DynamicFormActivity.class);
        register(OUTER_ACCOUNT_LINKING, OuterAccountLinkingActivity.class);
        register(EMB_APP_SELECTION, EmbAppSelectionActivity.class);
        register(TERMS_LIST, TermsBoxActionActivity.class);
        register(TERMS_API, ApiTermsActivity.class);
    }

    private static void register(Activities activity, Class<? extends Activity> activityClass) {
        // HashMap.put means a second registration of the same constant replaces the earlier
        // wrapper.
        wrappers.put(activity, new WindowWrapper(activityClass, activity));
    }

    private static ActivityWindow resolve2(ActivityWindow activity) {
        // HashMap.get calls the argument's equals on the stored key, so passing a wrapper matches
        // its own constant and returns that same wrapper.
        final ActivityWindow activityWindow = wrappers.get(activity);
        // Windows with no entry, such as another registry's constants, come back unchanged.
        return activityWindow != null ? activityWindow : activity;
    }

    @Override
    public ActivityWindow resolve(ActivityWindow activity) {
        return resolve2(activity);
    }

    static final class WindowWrapper implements ActivityWindow {

        /**
         * Builds wrappers through ClassParcelableCreator for WindowWrapper.
         */
        public static final Parcelable.Creator<WindowWrapper> CREATOR = new ClassParcelableCreator<>(WindowWrapper.class);

        private Class<? extends Activity> activityClass;
        private Activities activities;

        private WindowWrapper(Class<? extends Activity> activityClass, Activities activities) {
            this.activityClass = activityClass;
            this.activities = activities;
        }

        private WindowWrapper(Parcel input) {
            // Reads the class first and the enum second, the same order writeToParcel writes them;
            // changing one order without the other breaks unparceling.
            activityClass = (Class<? extends Activity>) input.readSerializable();
            activities = ParcelUtils.readEnum(input, Activities.VALUES);
        }

        @Override
        public Class<? extends Activity> getActivityClass() {
            return activityClass;
        }

        @Override
        public String getWindowName() {
            return activities.getWindowName();
        }

        @Override
        public boolean equals(Object o) {
            // Equal to itself or to its own constant, paired with a hashCode taken from that
            // constant so map lookups by the constant and by the wrapper agree.
            return o == this || o == activities;
        }

        @Override
        public int hashCode() {
            return activities.hashCode();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeSerializable(activityClass);
            ParcelUtils.writeEnum(dest, activities);
        }
    }

    @Override
    public ActivityWindow findByName(String name) {
        // A null name returns null without scanning.
        if (name != null) {
            for (ActivityWindow wrapper : wrappers.values()) {
                // Returns the first match in HashMap iteration order, which HashMap leaves
                // undefined.
                if (name.equals(wrapper.getWindowName())) {
                    return wrapper;
                }
            }
        }
        return null;
    }

    @Override
    public ActivityWindow findByActivityClass(Class<? extends Activity> claz) {
        for (ActivityWindow wrapper : wrappers.values()) {
            // Classes are compared by identity; a null argument matches a wrapper that was
            // registered without a class.
            if (claz == wrapper.getActivityClass()) {
                return wrapper;
            }
        }
        return null;
    }
}
