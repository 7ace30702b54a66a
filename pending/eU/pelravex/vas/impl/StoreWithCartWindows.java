/*
 * Window registry for store layouts with a cart: starting from the given default environment, it
 * registers cart variants for the VasWindows product list and product details windows. getWindows
 * exposes the two cart constants from a cached array. Each constant carries its activity class and
 * writes itself to a parcel through ParcelUtils, and ActivitiesParcelCreator serves as its
 * CREATOR.
 */
package eu.pelravex.vas.impl;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.product.details.ProductDetailsWithCartActivity;
import eu.pelravex.vas.impl.product.list.ProductsListWithCartPhoneActivity;
import eu.pelravex.vas.windows.ActivityWindow;
import eu.pelravex.vas.windows.VasWindows;

import java.util.Arrays;
import java.util.Collection;

import unnamed.ActivitiesParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.BaseWindowsRegistry;
import unnamed.WindowsEnvironment;
import unnamed.WindowNames;

public class StoreWithCartWindows extends BaseWindowsRegistry {

    public StoreWithCartWindows(WindowsEnvironment defaultWindows) {
        super(defaultWindows);
        // Each line pairs a window from the shared set with the cart constant registered for it.
        register(VasWindows.Activities.PRODUCTS_LIST, Activities.PRODUCTS_LIST_WITH_CART);
        register(VasWindows.Activities.PRODUCT_DETAILS, Activities.PRODUCT_DETAILS_WITH_CART);
    }

    @Override
    protected Collection<? extends ActivityWindow> getWindows() {
        return Arrays.asList(Activities.getValues());
    }

    public static enum Activities implements ActivityWindow {

        PRODUCT_DETAILS_WITH_CART(ProductDetailsWithCartActivity.class),
        PRODUCTS_LIST_WITH_CART(ProductsListWithCartPhoneActivity.class);
        /**
         * Computed once so getValues does not copy values() on each call; every caller shares this
         * one array.
         */
        private static final Activities[] VALUES = values();
        public static final Parcelable.Creator<Activities> CREATOR = new ActivitiesParcelCreator();
        private Class<? extends Activity> mainActivity;

        public static Activities[] getValues() {
            return VALUES;
        }

        Activities(Class<? extends Activity> mainActivity) {
            this.mainActivity = mainActivity;
        }

        @Override
        public String getWindowName() {
            // The name comes from WindowNames for this constant rather than from a stored field.
            return WindowNames.nameOf(this);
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
            // Only the constant itself is written; its activity class comes back from the enum
            // when the parcel is read.
            ParcelUtils.writeEnum(dest, this);
        }
    }
}
