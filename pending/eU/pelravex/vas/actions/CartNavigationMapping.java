/*
 * Extends a caching screen navigator with two cart-aware screens and redirects the plain product
 * list and product detail screens to them. The constructor registers the redirects once the
 * superclass is set up, and loadScreens supplies every cart screen to the cache. Each CartScreen
 * carries the activity class that shows it and is written to and read from parcels as an enum
 * constant.
 */
package eu.pelravex.vas.actions;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.impl.product.details.ProductDetailsWithCartActivity;
import eu.pelravex.vas.impl.product.list.ProductsListWithCartPhoneActivity;
import eu.pelravex.vas.navigation.ActivityScreen;
import eu.pelravex.vas.navigation.CachingNavigator;
import eu.pelravex.vas.navigation.Screen;
import eu.pelravex.vas.navigation.ScreenNames;
import eu.pelravex.vas.navigation.ScreenNavigator;

import java.util.Arrays;
import java.util.Collection;

public class CartNavigationMapping extends CachingNavigator {

    public CartNavigationMapping(ScreenNavigator navigator) {
        super(navigator);

        // Requests for the ordinary product screens resolve to their cart variants, and both
        // redirect targets are among the screens that loadScreens returns.
        putRedirect(ActivityScreen.PRODUCTS_LIST, CartScreen.PRODUCTS_LIST_WITH_CART);
        putRedirect(ActivityScreen.PRODUCT_DETAILS, CartScreen.PRODUCT_DETAILS_WITH_CART);
    }

    @Override
    protected Collection<? extends Screen> loadScreens() {
        return Arrays.asList(CartScreen.values());
    }

    public enum CartScreen implements Screen {
        PRODUCT_DETAILS_WITH_CART(ProductDetailsWithCartActivity.class),
        PRODUCTS_LIST_WITH_CART(ProductsListWithCartPhoneActivity.class);

        private Class<? extends Activity> mainActivity;

        CartScreen(Class<? extends Activity> mainActivity) {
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelUtils.writeEnum(dest, this);
        }

        /**
         * Reading goes through ParcelUtils.readEnum, the counterpart of the writeEnum call in
         * writeToParcel, so the two sides must stay paired.
         */
        public static final Parcelable.Creator<CartScreen> CREATOR = new Parcelable.Creator<CartScreen>() {
            @Override
            public CartScreen createFromParcel(Parcel source) {
                return ParcelUtils.readEnum(source, CartScreen.class);
            }

            @Override
            public CartScreen[] newArray(int size) {
                return new CartScreen[size];
            }
        };
    }
}
