/*
 * Maps each ScreenType to a Screen descriptor that names the Activity class showing it, and
 * answers lookups by key, by activity class and by screen. A static block fills a shared HashMap
 * once at class load, keyed by the ScreenType constants themselves. Several types register a null
 * activity class. redirect returns the registered descriptor for a screen, or the screen itself
 * when none is registered. Descriptors are Parcelable and write their activity class and screen
 * type, so a Screen obtained here can be carried in a Parcel.
 */
package eu.pelravex.vas.actions;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.navigation.Screen;
import eu.pelravex.vas.navigation.ScreenNavigator;
import eu.pelravex.vas.navigation.ScreenType;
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

import java.util.HashMap;
import java.util.Map;

public class ActivityRegistry
  implements ScreenNavigator
{
  /**
   * Static and shared by every instance, with its capacity set to the number of ScreenType
   * constants. Its keys are the enum constants and its values are ActivityDescriptor objects.
   */
  private static final Map<Screen, Screen> activityMap = new HashMap<>(ScreenType.values().length);
  
  @Override
  public Screen findByName(String paramString)
  {
    // A null name returns null rather than being compared against keys.
    if (paramString == null) {
      return null;
    }
    // This is a linear scan in HashMap order. If two screen types returned the same key, which
    // descriptor is found would depend on that order.
    for (Screen localScreen : activityMap.values()) {
      if (paramString.equals(localScreen.getKey())) {
        return localScreen;
      }
    }
    return null;
  }
  
  @Override
  public Screen findByActivity(Class<? extends Activity> paramClass)
  {
    for (Screen localScreen : activityMap.values()) {
      // Compares Class references. A null paramClass matches a descriptor registered with a null
      // class, such as START_WINDOW or MAIN_MENU, whichever the scan meets first.
      if (paramClass == localScreen.getActivityClass()) {
        return localScreen;
      }
    }
    return null;
  }
  
  private static void register(ScreenType paramScreenType, Class<? extends Activity> paramClass)
  {
    activityMap.put(paramScreenType, new ActivityDescriptor(paramClass, paramScreenType));
  }
  
  private static Screen lookupOrSelf(Screen paramScreen)
  {
    // HashMap calls the argument's equals against the stored enum key. A ScreenType or a
    // descriptor for one therefore finds the entry, and any other Screen falls through to itself.
    Screen localScreen = activityMap.get(paramScreen);
    if (localScreen == null) {
      localScreen = paramScreen;
    }
    return localScreen;
  }
  
  @Override
  public Screen redirect(Screen paramScreen)
  {
    return lookupOrSelf(paramScreen);
  }
  
  static
  {
    // Types registered with null have a descriptor whose getActivityClass returns null.
    register(ScreenType.START_WINDOW, null);
    register(ScreenType.MAIN_MENU, null);
    register(ScreenType.EMB_APP_SPLASH, EmbAppSplash.class);
    register(ScreenType.EMB_APP_MENU, null);
    register(ScreenType.PRODUCTS_LIST, ProductsListStorePhoneActivity.class);
    register(ScreenType.PRODUCT_DETAILS, StoreProductDetailsActivity.class);
    register(ScreenType.PRODUCT_PARAMS, ProductParamsActivity.class);
    register(ScreenType.PRODUCT_PARAMS_OBTAIN, ProductParamsObtainingActivity.class);
    register(ScreenType.FAVOURITE_PRODUCT_PARAMS, FavouriteProductParamsActivity.class);
    register(ScreenType.ORDER, FullOrderActivity.class);
    register(ScreenType.QUICK_ORDER, QuickOrderActivity.class);
    register(ScreenType.CART, CartActivity.class);
    register(ScreenType.ORDER_HISTORY, EmbOrderHistoryListActivity.class);
    register(ScreenType.ORDER_HISTORY_DETAILS, OrderHistoryDetailsActivity.class);
    register(ScreenType.FULLSCREEN_GALLERY, FullscreenGalleryActivity.class);
    register(ScreenType.FULLSCREEN_GALLERY_RESOURCES, FullscreenGalleryResourcesActivity.class);
    register(ScreenType.LOCATION_SELECTION, LocationsActivity.class);
    register(ScreenType.ADDRESS_BOOK, null);
    register(ScreenType.FAVOURITES, FavouritesListActivity.class);
    register(ScreenType.USER_PROFILE, null);
    register(ScreenType.EDIT_PROFILE, null);
    register(ScreenType.DELIVERY_HOURS, DeliveryTimeActivity.class);
    register(ScreenType.PAYMENT_ACTIVITY, BeforePaymentActivity.class);
    register(ScreenType.FILTERS_SELECTION, FiltersActivity.class);
    register(ScreenType.PLACES_LIST, null);
    register(ScreenType.PLACE_DETAILS, null);
    register(ScreenType.ARTICLES_LIST, ArticlesListActivity.class);
    register(ScreenType.FAQ_LIST, FaqListActivity.class);
    register(ScreenType.ARTICLE, ArticleActivity.class);
    register(ScreenType.DYNAMIC_FORM, DynamicFormActivity.class);
    register(ScreenType.OUTER_ACCOUNT_LINKING, OuterAccountLinkingActivity.class);
    register(ScreenType.EMB_APP_SELECTION, EmbAppSelectionActivity.class);
    register(ScreenType.TERMS_LIST, TermsBoxActionActivity.class);
    register(ScreenType.TERMS_API, ApiTermsActivity.class);
  }
  
  private static final class ActivityDescriptor
    implements Screen
  {
    /**
     * CREATOR lets the Android parcel machinery rebuild descriptors. It is built by ParcelCreator
     * from the class.
     */
    public static final Parcelable.Creator<ActivityDescriptor> CREATOR = new ParcelCreator<>(ActivityDescriptor.class);
    private Class<? extends Activity> activityClass;
    private ScreenType screen;
    
    private ActivityDescriptor(Parcel paramParcel)
    {
      // Reads in the same order writeToParcel writes: the class as a Serializable, then the enum.
      this.activityClass = ((Class)paramParcel.readSerializable());
      this.screen = ParcelUtils.readEnum(paramParcel, ScreenType.class);
    }
    
    private ActivityDescriptor(Class<? extends Activity> paramClass, ScreenType paramScreenType)
    {
      this.activityClass = paramClass;
      this.screen = paramScreenType;
    }
    
    @Override
    public Class<? extends Activity> getActivityClass()
    {
      return this.activityClass;
    }
    
    @Override
    public String getKey()
    {
      // The key comes from the screen type, which findByName matches against.
      return this.screen.getKey();
    }
    
    @Override
    public int describeContents()
    {
      return 0;
    }
    
    // Equal to the screen type it describes, so lookups by type find the descriptor
    @Override
    public boolean equals(Object paramObject)
    {
      // Equality holds only in one direction, because an enum's equals is identity. A ScreenType
      // is never equal to a descriptor.
      return (paramObject == this) || (paramObject == this.screen);
    }
    
    @Override
    public int hashCode()
    {
      // Hashes like its screen type, so a descriptor passed to the map lands in the bucket of its
      // enum key.
      return this.screen.hashCode();
    }
    
    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
      // The write order must match the Parcel constructor: class first, then the screen enum.
      paramParcel.writeSerializable(this.activityClass);
      ParcelUtils.writeEnum(paramParcel, this.screen);
    }
  }
}
