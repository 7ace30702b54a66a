/*
 * Points generic place screens at hotel-specific activities. The constructor registers redirects
 * from ActivityScreen entries to HotelScreen entries, and loadScreens hands the CachingNavigator
 * base the screens it can open. Each HotelScreen constant carries the Activity class it opens.
 * Each constant also writes itself to a Parcel and reads itself back through the ParcelUtils enum
 * helpers. HotelListScreenType is a separate one-constant key for the hotel list, built with
 * keyNameOf instead of nameOf.
 */
package eu.pelravex.vas.places3;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.navigation.ActivityScreen;
import eu.pelravex.vas.navigation.CachingNavigator;
import eu.pelravex.vas.navigation.Keyed;
import eu.pelravex.vas.navigation.Screen;
import eu.pelravex.vas.navigation.ScreenNames;
import eu.pelravex.vas.navigation.ScreenNavigator;
import eu.pelravex.vas.standalone.hotels.HotelDetailsActivity;
import eu.pelravex.vas.standalone.hotels.HotelFiltersActivity;
import eu.pelravex.vas.standalone.hotels.HotelsListActivity;
import eu.pelravex.vas.standalone.hotels.HotelsRoomsActivity;

import java.util.Arrays;
import java.util.Collection;

public class HotelNavigationMap extends CachingNavigator {
   public HotelNavigationMap(ScreenNavigator root) {
      super(root);
      // The redirects run after super(root), so the base navigator exists before they are added.
      // Four generic place screens map to hotel screens.
      this.putRedirect(ActivityScreen.PLACES_LIST, HotelNavigationMap.HotelScreen.HOTELS_LIST);
      this.putRedirect(ActivityScreen.PLACE_DETAILS, HotelNavigationMap.HotelScreen.HOTEL_DETAILS);
      this.putRedirect(ActivityScreen.PRODUCTS_LIST, HotelNavigationMap.HotelScreen.HOTEL_ROOMS_LIST);
      this.putRedirect(ActivityScreen.FILTERS_SELECTION, HotelNavigationMap.HotelScreen.HOTEL_FILTERS);
      // ORDER is the one redirect that stays inside ActivityScreen: it goes to QUICK_ORDER, not to
      // a hotel screen.
      this.putRedirect(ActivityScreen.ORDER, ActivityScreen.QUICK_ORDER);
   }

   @Override
   protected Collection<? extends Screen> loadScreens() {
      // values() returns every HotelScreen constant, so a new constant added to the enum is
      // offered to the base with no change here.
      return Arrays.asList(HotelNavigationMap.HotelScreen.values());
   }

   public static enum HotelListScreenType implements Keyed {
      HOTELS_LIST;

      @Override
      public String getKey() {
         // Uses ScreenNames.keyNameOf, while HotelScreen.getKey uses nameOf. HotelsListFragment
         // reports this key as its screen name.
         return ScreenNames.keyNameOf(this);
      }
   }

   public static enum HotelScreen implements Screen {
      HOTEL_ROOMS_LIST(HotelsRoomsActivity.class),
      HOTEL_DETAILS(HotelDetailsActivity.class),
      HOTELS_LIST(HotelsListActivity.class),
      HOTEL_FILTERS(HotelFiltersActivity.class);

      /**
       * Set once per constant by the constructor and returned unchanged by getActivityClass.
       */
      private Class<? extends Activity> mainActivity;
      /**
       * Reads back what writeToParcel writes. Both sides go through the ParcelUtils enum helpers,
       * so they must change together.
       */
      public static final Parcelable.Creator<HotelNavigationMap.HotelScreen> CREATOR = new Parcelable.Creator<HotelNavigationMap.HotelScreen>() {
         @Override
         public HotelNavigationMap.HotelScreen createFromParcel(Parcel source) {
            return ParcelUtils.readEnum(source, HotelNavigationMap.HotelScreen.class);
         }

         @Override
         public HotelNavigationMap.HotelScreen[] newArray(int size) {
            return new HotelNavigationMap.HotelScreen[size];
         }
      };

      private HotelScreen(Class<? extends Activity> mainActivity) {
         this.mainActivity = mainActivity;
      }

      @Override
      public String getKey() {
         return ScreenNames.nameOf(this);
      }

      @Override
      public int describeContents() {
         // Returns 0 because the parcel holds only the enum written by writeToParcel, with no file
         // descriptors.
         return 0;
      }

      @Override
      public Class<? extends Activity> getActivityClass() {
         return this.mainActivity;
      }

      @Override
      public void writeToParcel(Parcel dest, int flags) {
         ParcelUtils.writeEnum(dest, this);
      }
   }
}
